/*
 * An immutable pair of an id and its value as received. The accessors return both unchanged, and
 * decodedValue never reads its argument.
 */
package modules.app.core.remote;

/**
 * A value of the remote config as it was received, with its id. This build has no decoder for
 * encoded values: decodedValue gives null, which the log shows as not decoded.
 */
public final class RemoteValue {
    private final String remoteId;
    private final String encodedValue;

    public RemoteValue(String remoteId, String encodedValue) {
        this.remoteId = remoteId;
        this.encodedValue = encodedValue;
    }

    public final String remoteId() {
        return remoteId;
    }

    public final String encodedValue() {
        return encodedValue;
    }

    public static String decodedValue(RemoteValue value) {
        return null;
    }
}
