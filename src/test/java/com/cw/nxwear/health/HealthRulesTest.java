/*
 * Checks display rules without any device. The temperature card presenter maps a deviation to
 * color and state resources, AppUtils maps an HRV value to a pressure label, and two mental-state
 * adapters are exercised: one binds a bean onto an inflated row, the other has its selection
 * toggled. bean builds a MentalHealthBean with the given name and levels and one fixed recording
 * time.
 */
package com.cw.nxwear.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.mvp.presenter.fgPresenter.TempCardViewPresenterV2;
import com.cw.nxwear.mvp.view.adapter.MentalStateListAdapter;
import com.cw.nxwear.mvp.view.adapter.MentalStateRecordListAdapter;
import com.cw.nxwear.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HealthRulesTest {

    @Test
    public void temperatureDeviationBands() {
        TempCardViewPresenterV2<?> presenter = new TempCardViewPresenterV2<>(null);
        // Samples on both sides of zero and beyond one degree, so moving a band edge shows up as a
        // different resource id.
        assertEquals(com.nortaro.commonlib.R.color.C189, presenter.getColorByValue(0.5f));
        assertEquals(com.nortaro.commonlib.R.color.C198, presenter.getColorByValue(-0.7f));
        assertEquals(com.nortaro.commonlib.R.color.C199, presenter.getColorByValue(1.2f));
        assertEquals(com.nortaro.commonlib.R.string.normal, presenter.getStateByValue(0.8f));
        assertEquals(com.nortaro.commonlib.R.string.take_care, presenter.getStateByValue(-1.5f));
    }

    @Test
    public void pressureStateFromHrvBands() {
        // Adjacent pairs pin two edges: Relaxed starts at 60 and High ends at 19, with the
        // Normal-to-Medium change lying somewhere between 20 and 59.
        assertEquals("Relaxed", AppUtils.getPressureStateStr(60));
        assertEquals("Normal", AppUtils.getPressureStateStr(59));
        assertEquals("Medium", AppUtils.getPressureStateStr(20));
        assertEquals("High", AppUtils.getPressureStateStr(19));
    }

    private static MentalHealthBean bean(String name, int emotion, int mood, int effect) {
        MentalHealthBean bean = new MentalHealthBean();
        bean.setName(name);
        bean.setUserEmotions(emotion);
        bean.setMood(mood);
        bean.setEffect(effect);
        // A fixed timestamp keeps the bound text independent of the clock.
        bean.setRecordingTime(1700000000000L);
        return bean;
    }

    @Test
    public void mentalStateRowHidesEmptyLevels() {
        MentalStateListAdapter adapter = new MentalStateListAdapter(RuntimeEnvironment.getApplication());
        // Inflated with no parent; convert only looks views up by id, so parent layout params are
        // not needed.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_mental_state_list, null);
        // With an empty name, emotion 3, mood 2 and effect 0, the row shows "Negative" and "Sad"
        // and the stub is GONE.
        adapter.convert(new BaseViewHolder(row), bean("", 3, 2, 0));
        assertEquals("Negative", ((TextView) row.findViewById(R.id.tv_state_first_level)).getText().toString());
        assertEquals("Sad", ((TextView) row.findViewById(R.id.tv_state_sec_level)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_state_stub).getVisibility());
    }

    @Test
    public void recordListKeepsOneSelection() {
        MentalStateRecordListAdapter adapter = new MentalStateRecordListAdapter(RuntimeEnvironment.getApplication());
        List<Object> rows = new ArrayList<>();
        rows.add(bean("Sleep", 2, 1, 1));
        rows.add(bean("Work", 1, 1, 1));
        adapter.setList(rows);

        // Selecting row 0 and then row 1 leaves only row 1 selected. Tapping row 1 again below
        // clears the selection, so getSelectedItem becomes null.
        adapter.notifyItem(0);
        adapter.notifyItem(1);
        assertEquals(2, adapter.getData().size());
        assertFalse(adapter.isCurrentSelected(0));
        assertEquals("Work", adapter.getSelectedItem().getName());
        // The selected row carries a positive time once picked.
        assertTrue(adapter.getSelectedItem().getTime() > 0);

        adapter.notifyItem(1);
        assertFalse(adapter.isSelected());
        assertNull(adapter.getSelectedItem());
    }
}
