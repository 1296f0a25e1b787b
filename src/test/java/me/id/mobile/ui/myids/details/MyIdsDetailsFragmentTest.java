/*
 * Opens the legal ID's details from My IDs by expanding its card and following more details. It
 * checks that the details screen uses the legal affiliation card and shows the stored name, age
 * and place, and that each labelled property row carries its expected value.
 */
package me.id.mobile.ui.myids.details;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.customview.card.LegalAffiliationCardView;
import me.id.mobile.ui.myids.MyIdsActivity;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyIdsDetailsFragmentTest extends AppTest {

    @Test
    public void legalIdDetailsShowTheLegalCardAndEachPropertyWithItsValue() {
        NavigationMenuActivity menu = openMenu(signIn());
        AppHost.tap(menu, menu.getString(R.string.my_ids));
        MyIdsActivity myIds = AppHost.next(MyIdsActivity.class);
        AppHost.waitForText(myIds, "Legal ID affiliation");

        AppHost.touch(myIds, "Legal ID affiliation");
        AppHost.scrollTo(myIds, myIds.getString(R.string.more_details));
        AppHost.tap(myIds, myIds.getString(R.string.more_details));
        MyIdsDetailsActivity details = AppHost.next(MyIdsDetailsActivity.class);

        assertTrue(details.findViewById(R.id.cardView) instanceof LegalAffiliationCardView);
        // The age is computed from the stored birth date and today's date, so the expected text
        // stays correct as years pass.
        String age = String.valueOf(ChronoUnit.YEARS.between(LocalDate.of(1988, 7, 21), LocalDate.now()));
        assertTrue(AppHost.visibleTexts(details).containsAll(Arrays.asList(
                "Legal ID affiliation", "Jordan", "Rivera", age, "Austin, TX")));
        // Pairs of a label and its expected value; the loop below steps through them two at a
        // time.
        String[] rows = {"First Name", "Jordan", "Last Name", "Rivera", "Birth Date", "7/21/88",
                "Phone", "(512) 555-0134", "Street", "1100 Congress Ave", "City", "Austin", "State", "TX",
                "Zip", "78701"};
        for (int i = 0; i < rows.length; i += 2) {
            AppHost.scrollTo(details, rows[i]);
            // The value is read from the text1 view in the label's parent row, so each label is
            // checked against its own value and not merely found somewhere on screen.
            View row = (View) AppHost.viewWithText(details, rows[i]).getParent();
            assertEquals(rows[i + 1], ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        }
    }
}
