/*
 * Hosts a SwitchUserAdapter in a RecyclerView inside a Robolectric activity and lays it out at a
 * fixed size so the rows bind. It then checks the shown names, the selected state and both click
 * listeners.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lock.R;
import com.app.lock.model.SwitchUserBean;

import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchUserAdapterTest {

    /** The list the guardian picks a ward from: rows show the names, the selected uid is marked, taps report their row. */
    @Test
    public void listShowsRowsAndReportsRowAndChildClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SwitchUserAdapter adapter = new SwitchUserAdapter();
        // One-element arrays let the lambdas record a position, since captured locals must be
        // effectively final; -1 means no click yet.
        int[] rowClicked = {-1};
        int[] titleClicked = {-1};
        // The row listener's return type is Kotlin's Unit, so the Java lambda returns
        // Unit.INSTANCE.
        adapter.setOnItemClickListener((a, v, position) -> {
            rowClicked[0] = position;
            return Unit.INSTANCE;
        });
        adapter.addOnItemChildClickListener(R.id.tv_title, (a, v, position) -> titleClicked[0] = position);
        // The selected uid is set before the rows are bound, so binding marks the u2 row.
        adapter.selectedUid = "u2";
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        adapter.setList(Arrays.asList(new SwitchUserBean("u1", "小明"), new SwitchUserBean("u2", "小红")));
        // Explicit measure and layout make the RecyclerView create and bind its rows now, so the
        // children can be read right away.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        assertEquals(2, recyclerView.getChildCount());
        TextView first = recyclerView.getChildAt(0).findViewById(R.id.tv_title);
        TextView second = recyclerView.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("小明", first.getText().toString());
        // Only the row whose uid equals selectedUid is selected.
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());

        // Clicking the row view reports its position, 1, to the row listener.
        recyclerView.getChildAt(1).performClick();
        assertEquals(1, rowClicked[0]);
        // A tap on the tv_title view goes to the child listener with position 0.
        first.performClick();
        assertEquals(0, titleClicked[0]);
    }
}
