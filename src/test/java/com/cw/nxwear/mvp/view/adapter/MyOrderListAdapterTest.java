/*
 * Checks how MyOrderListAdapter renders order rows. order() builds beans that differ only in order
 * type and state, so each row shows what those two fields decide: its name, status text and status
 * colour. The RecyclerView gets an exact 1080 by 2400 size and is laid out by hand, so all three
 * rows exist as children in list order.
 */
package com.cw.nxwear.mvp.view.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.OrderListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Order rows: name by order type, state text and colour.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListAdapterTest {

    /**
     * All orders share the name "Boxing", one order number, the "$" symbol and price 1.99, so
     * every row's price reads "$1.99" whatever its type.
     */
    private static OrderListBean order(String type, String state) {
        OrderListBean b = new OrderListBean();
        b.setOrderType(type);
        b.setOrderName("Boxing");
        b.setOrderNumber("NX1");
        b.setGamePriceSymbol("$");
        b.setPrice("1.99");
        b.setState(state);
        return b;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsNameTheCardOrGameAndTheState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MyOrderListAdapter adapter = new MyOrderListAdapter();
        list.setAdapter(adapter);
        // Type 1 is expected to be named as the monthly card, type 4 to use the order's own name,
        // and type 5 to be named as the permanent card.
        adapter.setList(Arrays.asList(order("1", "PENDING"), order("4", "PAID"), order("5", "CANCELLED")));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);

        View month = list.getChildAt(0), game = list.getChildAt(1), permanent = list.getChildAt(2);
        assertEquals("Motion game member·Monthly card", text(month, R.id.tv_order_name));
        assertEquals("Not paid", text(month, R.id.tv_status));
        // A PENDING row is coloured C194 from the common library and a PAID row
        // act_main_bottom_yellow; the cancelled row's colour is not checked.
        assertEquals(activity.getColor(com.nortaro.commonlib.R.color.C194), ((TextView) month.findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals("$1.99", text(month, R.id.tv_price));
        assertEquals("Boxing", text(game, R.id.tv_order_name));
        assertEquals("Complete", text(game, R.id.tv_status));
        assertEquals(activity.getColor(R.color.act_main_bottom_yellow), ((TextView) game.findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals("Motion game member·Permanent", text(permanent, R.id.tv_order_name));
        assertEquals("Cancelled", text(permanent, R.id.tv_status));
    }
}
