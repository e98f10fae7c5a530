/*
 * Drives EditMacActivity, the panel list, and AddMacNumberActivity, the add screen. Entries are
 * seeded through NumberDbHelper or entered through the add screen. add walks the add screen by
 * hand: it takes the intent that the list started for a result, builds the add screen from it,
 * fills and confirms it, then hands the result back to the list with receiveResult. rows populates
 * the ListView before every read so getChildAt finds the current rows.
 */
package com.billy.elevator.ui;

import static com.billy.elevator.TestSupport.click;
import static com.billy.elevator.TestSupport.next;
import static com.billy.elevator.TestSupport.toast;
import static com.billy.elevator.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.billy.elevator.R;
import com.billy.elevator.TestSupport;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.db.NumberDbHelper;
import com.billy.elevator.model.NumberEntry;
import com.billy.elevator.ui2.MTabActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Jobs 2 to 5: the panel list shows, adds, deletes and picks panels.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelListTest {

	private EditMacActivity list;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		// reset picks a panel; clearing it lets the tap test show that the list itself set
		// AppState.current.
		AppState.current = null;
	}

	private void openList() {
		list = Robolectric.buildActivity(EditMacActivity.class).setup().get();
	}

	private ListView rows() {
		ListView view = (ListView) list.findViewById(R.id.edit_mac_listview);
		// Robolectric lays out no list children until populateItems, so getChildAt has rows only
		// after it.
		shadowOf(view).populateItems();
		return view;
	}

	private String row(int index, int id) {
		return ((TextView) rows().getChildAt(index).findViewById(id)).getText().toString();
	}

	private void store(String name, String number) {
		NumberEntry entry = new NumberEntry();
		entry.setName(name);
		entry.setNumber(number);
		// Rows are written before openList, so the list shows them when it is built.
		new NumberDbHelper(RuntimeEnvironment.getApplication(), "numberinfo").insertNumber(entry);
	}

	private void add(String name, String number) {
		click(list, R.id.edit_mac_button_add);
		ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
		// The add screen is built from the very intent that the list sent, so any extras it
		// carries reach the screen.
		AddMacNumberActivity add = Robolectric.buildActivity(AddMacNumberActivity.class, request.intent).setup().get();
		type(add, R.id.add_mac_edittext_name, name);
		type(add, R.id.add_mac_edittext_number, number);
		click(add, R.id.add_mac_button_sure);
		assertTrue(add.isFinishing());
		// The finished screen's result code and intent reach the list as they would on return from
		// it.
		shadowOf(list).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
	}

	@Test
	public void addedPanelsAreListedWithNameAndNumber() {
		openList();
		add("Home", "5550100");
		add("Shop", "5550199");
		// Both adds went through the list's result handling, and the rows come out in the order
		// added.
		assertEquals(2, rows().getCount());
		assertEquals("Home", row(0, R.id.number_list_item_name));
		assertEquals("5550100", row(0, R.id.number_list_item_number));
		assertEquals("Shop", row(1, R.id.number_list_item_name));
		assertEquals("5550199", row(1, R.id.number_list_item_number));
	}

	@Test
	public void longPressDeletesAfterConfirming() {
		store("Home", "5550100");
		store("Shop", "5550199");
		openList();
		// A long press on row 0, Home, goes through the adapter's long-click handler to a confirm
		// dialog.
		rows().getChildAt(0).performLongClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete Home?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling after OK lets any posted deletion and refresh run before the count is read.
		TestSupport.idle();
		assertEquals(1, rows().getCount());
		assertEquals("Shop", row(0, R.id.number_list_item_name));
	}

	@Test
	public void tapPicksThePanelAndOpensTheMainScreen() {
		store("Home", "5550100");
		openList();
		rows().getChildAt(0).performClick();
		// The tap stores the tapped entry as the picked panel, finishes the list and starts the
		// main screen.
		assertEquals("5550100", AppState.current.getNumber());
		assertTrue(list.isFinishing());
		Intent main = shadowOf(list).getNextStartedActivity();
		assertEquals(MTabActivity2.class.getName(), main.getComponent().getClassName());
	}

	@Test
	public void addScreenRejectsBadInput() {
		AddMacNumberActivity add = Robolectric.setupActivity(AddMacNumberActivity.class);
		// Each case holds a name, a number and the expected toast. The long number has 21 digits,
		// and the blank name gets a valid number so that only the name can be refused.
		String[][] cases = {
				{"Home", "", "Enter a number"},
				{"Home", "123456789012345678901", "The number is too long"},
				{"Home", "555-0100", "The number may hold digits only"},
				{" ", "5550100", "Enter a name"}};
		for (String[] c : cases) {
			type(add, R.id.add_mac_edittext_name, c[0]);
			type(add, R.id.add_mac_edittext_number, c[1]);
			click(add, R.id.add_mac_button_sure);
			assertEquals(c[2], toast());
			// A refused entry leaves the screen open, so the next case reuses it with both fields
			// retyped.
			assertFalse(add.isFinishing());
		}
	}
}
