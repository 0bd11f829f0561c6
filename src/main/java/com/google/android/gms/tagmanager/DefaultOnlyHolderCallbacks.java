package com.google.android.gms.tagmanager;

/**
 * Callbacks used for the ContainerHolderImpl object when
 * the container is loaded as default only; refreshes are ignored.
 */
class DefaultOnlyHolderCallbacks implements ContainerHolderImpl.ContainerHolderCallbacks {
  ContainerLoader loader;

  @Override
  public void setCtfeUrlPathAndQuery(String path) {
    this.loader.setCtfeUrlPathAndQuery(path);
  }

  @Override
  public void refresh() {
    bg.w("Refresh ignored: container loaded as default only.");
  }

  @Override
  public String getCtfeUrlPathAndQuery() {
    return this.loader.getCtfeUrlPathAndQuery();
  }

  @Override
  public void release() {
    this.loader.release();
  }
}
