/*
 * Tests the click listener d.b_2, whose first constructor argument picks the behavior for the
 * object passed second. 0 is a g_2's dialog buttons, 1 is a Toolbar's expanded action view and 2
 * is a date picker's input mode. Dialog events are recorded in events through a minimal
 * DialogInterface.
 */
package d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.d3;

import g.q_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {
    private final List<Object> events = new ArrayList<>();
    private final DialogInterface dialog = new DialogInterface() {
        public void cancel() {}
        public void dismiss() { events.add("dismiss"); }
    };

    @Test
    public void dialogButtonRunsItsListenerThenDismisses() {
        // Only k has a message. The expected result: a click on k posts its message and then a
        // dismiss, and a click on o, which has no message, only dismisses.
        g_2 controller = new g_2(dialog);
        controller.k = new View(RuntimeEnvironment.getApplication());
        controller.o = new View(RuntimeEnvironment.getApplication());
        // The listener records which only when it receives this dialog, and records the other
        // dialog otherwise, so a wrong dialog would show up in events.
        controller.m = controller.K.obtainMessage(DialogInterface.BUTTON_POSITIVE,
                (DialogInterface.OnClickListener) (d, which) -> events.add(d == dialog ? which : d));
        b_2 listener = new b_2(0, controller);
        listener.onClick(controller.k);
        listener.onClick(controller.o);
        // Both clicks post to the main looper, so nothing runs until idle, which then runs the
        // messages in posting order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, "dismiss", "dismiss"), events);
    }

    /**
     * Clicks with no presenter and then with a presenter but no item must not throw; only the
     * third click, with an expanded item, collapses it.
     */
    @Test
    public void toolbarCollapsesTheExpandedActionView() {
        Toolbar toolbar = new Toolbar(RuntimeEnvironment.getApplication());
        b_2 listener = new b_2(1, toolbar);
        listener.onClick(toolbar);
        toolbar.L = new d3();
        listener.onClick(toolbar);
        toolbar.L.b = new q_2();
        toolbar.L.b.a = true;
        listener.onClick(toolbar);
        assertEquals(false, toolbar.L.b.a);
    }

    /**
     * Traces each mode: 1 becomes 2, 2 becomes 1 and 0 stays 0, which matches the expected value 3
     * - mode for nonzero modes.
     */
    @Test
    public void datePickerTogglesBetweenItsTwoModes() {
        com.google.android.material.datepicker.m picker = new com.google.android.material.datepicker.m();
        b_2 listener = new b_2(2, picker);
        int[] modes = {1, 2, 0};
        for (int mode : modes) {
            picker.X = mode;
            listener.onClick(null);
            assertEquals(mode == 0 ? 0 : 3 - mode, picker.X);
        }
    }
}
