/*
 * Lays out a 200×200 RecyclerView that uses a LinearLayoutManager and the base adapter, then
 * expects no child views. That result holds only when the adapter reports zero items.
 */
package app.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The unmodified base adapter binds nothing. */
@RunWith(RobolectricTestRunner.class)
public class MyRecylceAdapterBaseTest {

    @Test
    public void showsNoItems() {
        final RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new MyRecylceAdapterBase<RecyclerView.ViewHolder>());
        // Both measure and layout must run; without them the layout manager never asks the adapter
        // for items, and a child count of zero would prove nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 200);
        assertEquals(0, list.getChildCount());
    }
}
