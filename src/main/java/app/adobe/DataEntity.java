/*
 * An immutable record of one stored hit: an identifier, a creation time and a string payload, with
 * a toString for logging.
 */
package app.adobe;

import java.util.Date;
import java.util.UUID;

public final class DataEntity {
    public final String uniqueIdentifier;
    public final Date timeStamp;
    public final String data;

    public DataEntity(String data){
        // This constructor supplies a new random UUID string and the current time.
        this(UUID.randomUUID().toString(), new Date(), data);
    }

    public DataEntity(final String uniqueIdentifier, final Date timeStamp, final String data){
        this.uniqueIdentifier = uniqueIdentifier;
        this.timeStamp = timeStamp;
        this.data = data;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DataEntity{");
        sb.append("uniqueIdentifier='").append(uniqueIdentifier).append('\'');
        sb.append(", timeStamp=").append(timeStamp);
        sb.append(", data=").append(data);
        sb.append('}');
        return sb.toString();
    }
}
