/*
 * Area picker with a province wheel and a second wheel fed from AreaData. initView loads the
 * provinces and fills both wheels at the preselected indexes. Turning the province wheel reloads
 * the second wheel from index 0. When a province's name contains the name of its first city, the
 * second wheel lists that city's districts instead.
 */
package com.lorrorex.libs.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.lorrorex.libs.R;
import com.lorrorex.libs.util.AreaData;

import java.util.List;

/**
 * 省和市两个滚轮; 直辖市的第二个滚轮是区.
 */
public class CustomAreaWheelView extends WheelPanel implements NumberPicker.OnValueChangeListener {
    private final NumberPicker province;
    private final NumberPicker city;
    private List<String> provinces;
    private List<String> cities;
    /**
     * Preselected indexes, clamped to at least 0; they take effect only at the next initView.
     */
    private int provinceItem;
    private int cityItem;
    private OnAreaWheelViewClickListener listener;

    public CustomAreaWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        province = addWheel(R.id.custom_wheelView_province);
        city = addWheel(R.id.custom_wheelView_city);
        province.setOnValueChangedListener(this);
    }

    public void setOnAreaWheelViewClickListener(OnAreaWheelViewClickListener listener) {
        this.listener = listener;
    }

    public void setProvinceItem(int item) {
        provinceItem = Math.max(0, item);
    }

    public void setCityViewItem(int item) {
        cityItem = Math.max(0, item);
    }

    public void initView() {
        provinces = AreaData.getInstance().getProvinces(getContext());
        setItems(province, provinces, provinceItem);
        // Must run after provinces is set, since updateCities reads the current province name.
        updateCities(cityItem);
    }

    private void updateCities(int current) {
        String name = getCurrentProvinceName();
        cities = AreaData.getInstance().getCities(getContext(), name);
        // Example: a province "X city" whose first city is "X" contains "X", so the wheel shows
        // the districts of "X".
        if (!cities.isEmpty() && name.contains(cities.get(0))) {
            cities = AreaData.getInstance().getDistricts(getContext(), cities.get(0));
        }
        setItems(city, cities, current);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only the province wheel has this listener, so moving the second wheel reloads nothing.
        updateCities(0);
    }

    public String getCurrentProvinceName() {
        // Valid only after initView; before that, provinces is null.
        return provinces.get(province.getValue());
    }

    public String getCurrentCityName() {
        // An empty list gives "" instead of an index error.
        return cities.isEmpty() ? "" : cities.get(city.getValue());
    }

    @Override
    void onButton(boolean ok) {
        if (listener != null) {
            listener.onAreaWheelClick(this, ok ? AreaWheelButton.Ok : AreaWheelButton.Cancel);
        }
    }
}
