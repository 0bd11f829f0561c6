/*
 * Produces a ContainerHolder for one container id as a pending result. load() reads the saved copy
 * through ResourceLoadCallback, and DelayedNetworkLoader reports network results to
 * NetworkResourceCallback. Both paths feed updateResource, which stores the resource, schedules
 * the next network load, builds a Container, and creates or updates the single shared holder. The
 * first container that passes the acceptance policy becomes the result. resource, lastRefreshTime,
 * containerHolder and resourceLoaded are shared across callbacks and mostly guarded by the
 * loader's monitor. A default-only loader has no network scheduler, so every refresh path stops at
 * a warning.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.AbstractPendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ProtoMessages2;

class ContainerLoader extends AbstractPendingResult {

	private class HolderCallbacks implements ContainerHolderImpl.ContainerHolderCallbacks {
		ContainerLoader loader = ContainerLoader.this;
		
		@Override
		public void setCtfeUrlPathAndQuery(String ctfeUrlPathAndQuery) {
			loader.setCtfeUrlPathAndQuery(ctfeUrlPathAndQuery);
		}
	
		/**
		 * An immediate load happens only when refreshPolicy.fg() returns true; otherwise the
		 * refresh request is dropped.
		 */
		@Override
		public void refresh() {
			if (loader.refreshPolicy.fg()) {
				loader.scheduleRefresh(0);
			}
		}
	
		@Override
		public String getCtfeUrlPathAndQuery() {
			return loader.getCtfeUrlPathAndQuery();
		}

		@Override
		public void release() {
			loader.release();
		}
	} 
	
	private class ResourceLoadCallback implements bf {
		ContainerLoader loader = ContainerLoader.this;
		
		@Override
		public void a(bf.a reason) {
			// A failed saved-resource load triggers an immediate network load, unless a resource
			// is already loaded. Without a network load (default only) nothing more can come, and
			// the pending result ends with a Status.TR holder.
			synchronized (loader) {
				if (loader.networkLoadScheduler == null) {
					loader.setResult(loader.createResultHolder(Status.TR));
					return;
				}
			}
			// resourceLoaded is volatile and read outside the lock here, so a network resource
			// that arrived first suppresses this extra load.
			if (!loader.resourceLoaded) {
				loader.scheduleRefresh(0L);
			}
		}
	
		@Override
		public void t(Object resource) {
			handleResource((ProtoMessages2.ProtoMessage) resource);
		}
	
		@Override
		public void tg() {
			
		}
		
		public void handleResource(ProtoMessages2.ProtoMessage resource) {
			com.google.android.gms.internal.c.j root;
			// A saved entry without detail is wrapped in a new root built from its header. The root
			// takes its version from header.version and leaves gt null.
			if (resource.detail == null) {
				com.google.android.gms.internal.c.f clientInfo = resource.header;
				root = new com.google.android.gms.internal.c.j();
				root.gu = clientInfo;
				root.gt = null;
				root.gv = clientInfo.version;
			} else {
				root = resource.detail;
			}
			
			// true marks the resource as saved, so updateResource ignores it once a resource is
			// loaded. The timestamp becomes the last refresh time.
			loader.updateResource(root, resource.timestamp, true);
		}
	}
	
	private class NetworkResourceCallback implements bf {
		ContainerLoader loader = ContainerLoader.this;
		
		@Override
		public void a(bf.a reason) {
			// A network failure before any result ends the pending result with the existing holder
			// (for example, one built from a saved copy the policy rejected) or with a Status.TR
			// holder. In both cases another load is tried in an hour.
			synchronized (loader) {
				if (!loader.isReady()) {
					if (loader.containerHolder == null) {
						loader.setResult(loader.createResultHolder(Status.TR));
					} else {
						loader.setResult(loader.containerHolder);
					}
				}
			}
			final long ABOUT_ONE_HOUR_MILLIS = 3600000L;
			loader.scheduleRefresh(ABOUT_ONE_HOUR_MILLIS);
		}
	
		@Override
		public void t(Object resource) {
			onResourceResult((com.google.android.gms.internal.c.j) resource);
		}
	
		@Override
		public void tg() {
			
		}
		
		public void onResourceResult(com.google.android.gms.internal.c.j resource) {
			synchronized (loader) {
				// A network resource without gu borrows gu from the current resource. If there is
				// none, nothing is updated and a retry is scheduled in an hour.
				if (resource.gu == null) {
					if (loader.resource == null || loader.resource.gu == null) {
						bg.e("Current resource is null; network resource is also null");
						
						final long ABOUT_ONE_HOUR_MILLIS = 3600000L;
						loader.scheduleRefresh(ABOUT_ONE_HOUR_MILLIS);
						return;
					}
					resource.gu = loader.resource.gu;
				}
				
				// false marks this as a network resource, so a later saved copy is ignored. The
				// clock's time becomes lastRefreshTime, which saveResource then stores.
				loader.updateResource(resource, loader.clock.currentTimeMillis(), false);
				
				bg.v("setting refresh time to current time: " + loader.lastRefreshTime);
				
				// Resources loaded while this container is being previewed are not written to
				// storage.
				if (!loader.isPreviewForThisContainer()) {
					loader.saveResource(resource);
				}
			}
		}
	}

	private long lastRefreshTime;
	private TagManager tagManager;
	private Looper looper;
	com.google.android.gms.common.util.e clock;
	private ContainerHolderImpl.ContainerHolderCallbacks holderCallbacks;
	/**
	 * volatile because createResultHolder and the callbacks read the holder alongside locked
	 * updates.
	 */
	private volatile ContainerHolderImpl containerHolder;
	private ResourceSaver resourceSaver;
	private NetworkLoadScheduler networkLoadScheduler;
	private cd refreshPolicy;
	private String containerId;
	private String ctfeUrlPathAndQuery;
	/**
	 * Set by the first network resource and never cleared; it makes saved copies lose to network
	 * ones.
	 */
	private volatile boolean resourceLoaded;
	private com.google.android.gms.internal.c.j resource;

	private Context mContext;

	private ContainerAcceptancePolicy acceptancePolicy;

	static interface ContainerAcceptancePolicy {
		
		boolean isAcceptable(Container container);
		
	}

	static interface ResourceSaver extends Releasable {
		
		void save(ProtoMessages2.ProtoMessage resource);
		
	}
	
	static interface NetworkLoadScheduler extends Releasable {
		
		void setCtfeUrlPathAndQuery(String ctfeUrlPathAndQuery);
		
		void scheduleNetworkLoad(long delayMillis, String resourceVersion);
		
	}
	
	/**
	 * Passes the version of the current resource, none before the first one.
	 */
	private synchronized void scheduleRefresh(long delayMillis) {
		if (this.networkLoadScheduler != null) {
			// The scheduler gets the current resource's gv, or "" before the first resource.
			this.networkLoadScheduler.scheduleNetworkLoad(delayMillis, resource == null ? "" : resource.gv);
		} else {
			bg.w("Refresh requested, but no network load scheduler.");
		}
	}
	
	void setCtfeUrlPathAndQuery(String ctfeUrlPathAndQuery) {
		synchronized (this) {
			this.ctfeUrlPathAndQuery = ctfeUrlPathAndQuery;
			if (this.networkLoadScheduler != null) {
				this.networkLoadScheduler.setCtfeUrlPathAndQuery(ctfeUrlPathAndQuery);
			}
		}
	}
	
	synchronized String getCtfeUrlPathAndQuery() {
		return this.ctfeUrlPathAndQuery;
	}
	
	/**
	 * Stores the current lastRefreshTime as the timestamp, so this must run after updateResource
	 * has set that time.
	 */
	private synchronized void saveResource(com.google.android.gms.internal.c.j resource) {
		if (this.resourceSaver != null) {
			ProtoMessages2.ProtoMessage resourceSave = new ProtoMessages2.ProtoMessage();
			resourceSave.timestamp = this.lastRefreshTime;
			resourceSave.header = new com.google.android.gms.internal.c.f();
			resourceSave.detail = resource;
			this.resourceSaver.save(resourceSave);
		}
	}
	
	/**
	 * Saved and network resources arrive from different callbacks; this method serializes them and
	 * decides whether the pending result completes.
	 */
	private synchronized void updateResource(com.google.android.gms.internal.c.j resource, long lastRefreshTime, boolean fromSavedResource) {
		boolean ready = isReady();
		
		// A saved copy that arrives after a network resource is discarded, so newer data is never
		// overwritten.
		if (fromSavedResource && resourceLoaded) {
			return;
		}
		
		if (!fromSavedResource) {
			resourceLoaded = true;
		}


		this.resource = resource;

		this.lastRefreshTime = lastRefreshTime;
		final long MILLIS_IN_12_HOURS = 43200000L;
		// The next load is due 12 hours after the refresh time, clamped to [0, 12h]. Example: a
		// saved copy from 5 hours ago gives 7h; one from 20 hours ago gives a negative value, so 0
		// and an immediate load; a fresh network resource gives 12h.
		long delay = Math.max(0L, Math.min(MILLIS_IN_12_HOURS, this.lastRefreshTime + MILLIS_IN_12_HOURS - this.clock.currentTimeMillis()));

		scheduleRefresh(delay);
		
		
		Container container = new Container(this.mContext, this.tagManager.getDataLayer(), this.containerId, lastRefreshTime, resource);

		// The first update creates the holder; later ones swap its container, which notifies any
		// listener.
		if (this.containerHolder != null) {
			this.containerHolder.setContainer(container);
		} else {
			this.containerHolder = new ContainerHolderImpl(this.tagManager, this.looper, container, this.holderCallbacks);
		}

		// The result is set only once. Later accepted containers reach callers only through the
		// holder.
		if ((!isReady()) && (this.acceptancePolicy.isAcceptable(container))) {
			setResult(this.containerHolder);
		}
	}

	private boolean isPreviewForThisContainer() {
		PreviewManager pm = PreviewManager.getInstance();
		return ((pm.tO() == PreviewManager.a.CONTAINER) || (pm.tO() == PreviewManager.a.CONTAINER_DEBUG)) && (this.containerId.equals(pm.getContainerId()));
	}

	/**
	 * An existing holder wins over the failure status, so callers get the last loaded container
	 * instead of a status-only holder.
	 */
	protected ContainerHolder createResultHolder(Status status) {
        if (this.containerHolder == null) {
        	if (status == Status.TR) {
        		bg.e("timer expired: setting result to failure");
        	}
        	
        	return new ContainerHolderImpl(status);
        }
        return this.containerHolder;
	}

	@Override
	protected Result createFailedResult(Status status) {
		return createResultHolder(status);
	}
	
	protected ContainerLoader() {
		super(null);
	}

	/**
	 * A loader of the container with the given id, from the given storage and (unless default
	 * only) the network. Nothing happens until load().
	 */
	ContainerLoader(Context context, TagManager tagManager, Looper looper, String containerId,
			ResourceStorage storage, boolean checkFreshness, boolean defaultOnly) {
		super(looper);
		this.mContext = context;
		this.tagManager = tagManager;
		this.looper = looper;
		this.containerId = containerId;
		this.clock = new com.google.android.gms.common.util.e() {
			@Override
			public long currentTimeMillis() {
				return System.currentTimeMillis();
			}
		};
		this.refreshPolicy = new cd();
		this.resourceSaver = storage;
		FreshContainerAcceptancePolicy policy = new FreshContainerAcceptancePolicy();
		policy.loader = this;
		policy.checkFreshness = checkFreshness;
		this.acceptancePolicy = policy;
		// Without a networkLoadScheduler, scheduleRefresh only warns, and a failed saved load ends
		// the result with Status.TR.
		if (defaultOnly) {
			DefaultOnlyHolderCallbacks callbacks = new DefaultOnlyHolderCallbacks();
			callbacks.loader = this;
			this.holderCallbacks = callbacks;
		} else {
			this.holderCallbacks = new HolderCallbacks();
			this.networkLoadScheduler = new DelayedNetworkLoader(context, containerId, new NetworkResourceCallback());
		}
	}

	/** Stops the loads and the saving; a load under way is dropped. */
	synchronized void release() {
		// Only non-default loaders have a scheduler; the storage is always released and nulled.
		if (this.networkLoadScheduler != null) {
			this.networkLoadScheduler.release();
			this.networkLoadScheduler = null;
		}
		this.resourceSaver.release();
		this.resourceSaver = null;
	}

	/** Starts with the saved copy; its failure, or its refresh time, brings the network load. */
	void load() {
		((ResourceStorage) this.resourceSaver).a(new ResourceLoadCallback());
	}

}
