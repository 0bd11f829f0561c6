/*
 * Pairs a resource id, which may be null, with a long local id, and converts both to and from the
 * text form "DriveId:<localId>:<resourceId>".
 */
package com.google.android.gms.drive;

/** Names a file or folder: its resource id and the id the service keeps it under on the device. */
public final class DriveId {
    private static final String PREFIX = "DriveId:";
    private final String resourceId;
    private final long localId;

    public DriveId(String resourceId, long localId) {
        this.resourceId = resourceId;
        this.localId = localId;
    }

    /** Decodes a string that encodeToString made; IllegalArgumentException for any other. */
    public static DriveId bA(String encoded) {
        // split is the first ':' after the prefix, or -1 when encoded is null or lacks the prefix.
        // Example: "DriveId:42:abc" gives split 10, local id 42 and resource id "abc".
        int split = encoded == null || !encoded.startsWith(PREFIX) ? -1 : encoded.indexOf(':', PREFIX.length());
        if (split < 0) {
            throw new IllegalArgumentException("Invalid DriveId: " + encoded);
        }
        try {
            long localId = Long.parseLong(encoded.substring(PREFIX.length(), split));
            String resourceId = encoded.substring(split + 1);
            // An empty tail becomes null, so an id encoded with a null resource id decodes back to
            // null. "DriveId::x" fails in parseLong and becomes an IllegalArgumentException.
            return new DriveId(resourceId.isEmpty() ? null : resourceId, localId);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid DriveId: " + encoded, e);
        }
    }

    public String encodeToString() {
        return PREFIX + localId + ":" + (resourceId == null ? "" : resourceId);
    }

    public String getResourceId() {
        return resourceId;
    }

    public long getLocalId() {
        return localId;
    }

    @Override
    public boolean equals(Object other) {
        // Only localId is compared, so ids with the same local id but different resource ids are
        // equal; hashCode folds that same long into an int.
        return other instanceof DriveId && ((DriveId) other).localId == localId;
    }

    @Override
    public int hashCode() {
        return (int) (localId ^ (localId >>> 32));
    }

    @Override
    public String toString() {
        return encodeToString();
    }
}
