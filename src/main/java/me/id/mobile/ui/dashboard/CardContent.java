/*
 * Turns an Affiliation or a Connection into one display record for a dashboard card. The static
 * factories copy the name, secondary text, verification time and view kind from the source, and
 * keep the source itself as item. This lets card views render either kind, while click handlers
 * get the typed original back. Lombok supplies the accessors, the builder the factories use, and
 * equals and hashCode over all fields.
 */
package me.id.mobile.ui.dashboard;

import android.support.annotation.NonNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.connection.Connection;
import me.id.mobile.ui.common.CardContentView;

import org.threeten.bp.LocalDateTime;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CardContent<T> {

    private CardContentView cardContentView;
    private String fullName, secondaryText;
    /**
     * Holds getAffiliatedOn or getConnectedOn, depending on which factory built the record.
     */
    private LocalDateTime verified;
    private T item;

    //Factory
    public static CardContent<Affiliation> fromAffiliation(@NonNull Affiliation affiliation) {
        return CardContent.<Affiliation>builder()
                .cardContentView(affiliation.getAffiliationType())
                .item(affiliation)
                .fullName(affiliation.getFullName())
                .secondaryText(affiliation.getSecondaryTest())
                .verified(affiliation.getAffiliatedOn())
                .build();

    }

    public static CardContent<Connection> fromConnection(@NonNull Connection connection) {
        return CardContent.<Connection>builder()
                .cardContentView(connection.getType())
                .item(connection)
                .fullName(connection.getFullName())
                .secondaryText(connection.getSecondaryTest())
                .verified(connection.getConnectedOn())
                .build();
    }
}
