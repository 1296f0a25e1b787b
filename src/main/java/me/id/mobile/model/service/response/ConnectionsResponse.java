/*
 * Holds the connected Facebook, Google and LinkedIn accounts from a JSON response and merges them
 * into one list. Each ConnectionResponse wraps a typed Connection with its metadata, and
 * getConnections copies that metadata onto the Connection itself.
 */
package me.id.mobile.model.service.response;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import me.id.mobile.model.connection.Connection;
import me.id.mobile.model.connection.FacebookConnection;
import me.id.mobile.model.connection.GoogleConnection;
import me.id.mobile.model.connection.LinkedInConnection;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;

@NoArgsConstructor
@Data
public class ConnectionsResponse {
    ConnectionResponse<FacebookConnection> facebook;
    ConnectionResponse<GoogleConnection> google;
    ConnectionResponse<LinkedInConnection> linkedin;

    @Parcel
    @NoArgsConstructor
    @Getter
    static class ConnectionResponse<T extends Connection> {
        long id;
        /**
         * Gson maps the JSON key "properties" to connection.
         */
        @SerializedName("properties")
        T connection;
        String connectedAt;
        LocalDateTime connectedOn;
    }

    /**
     * Absent providers, and entries whose connection is null, are dropped, and the rest are sorted
     * by the connection's type. The Connection objects are changed in place and then returned.
     * With only facebook and google set, the result holds two items; with all three null, it is
     * empty.
     */
    @NonNull
    public List<Connection> getConnections() {
        return Stream.of(Optional.ofNullable(facebook), Optional.ofNullable(google), Optional.ofNullable(linkedin))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .filterNot(connection -> connection.getConnection() == null)
                .sortBy(connection -> connection.getConnection().getType())
                .map(connectionResponse -> connectionResponse.getConnection()
                        .setId(connectionResponse.getId())
                        .setConnectedAt(connectionResponse.getConnectedAt())
                        .setConnectedOn(connectionResponse.getConnectedOn()))
                .collect(Collectors.toList());
    }
}
