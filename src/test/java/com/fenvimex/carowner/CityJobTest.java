package com.fenvimex.carowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.fenvimex.carowner.db.GetCityListDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The city list comes from the server; a tap stores the city and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CityJobTest {
    CityActivity city;

    @Before
    public void setUp() {
        // Resets the server to its seed before each test, so the row count and order below hold.
        StandIn.start();
        city = Robolectric.buildActivity(CityActivity.class).setup().get();
        // three fixed rows (location, hot cities, "all" title) and the eight seeded cities
        StandIn.idleUntil(() -> city.listCity.getAdapter().getCount() == 11);
    }

    @Test
    public void tappedCityIsStoredAndHomeOpens() {
        // sorted by FirstLetter: 北京 成都 长沙 广州 杭州 ...
        View row = JobSteps.tap(city.listCity, 7);
        assertEquals("杭州市", JobSteps.text(row, R.id.CityName));
        // Reads the stored city back through a fresh GetCityListDao, so the check goes through
        // storage rather than the activity's own fields.
        assertEquals("杭州市", new GetCityListDao(city).getCity().CityName);
        JobSteps.started(city, MainActivity.class);
        assertTrue(city.isFinishing());
    }

    @Test
    public void firstLocationFixShowsTheCityInTheLocationRow() {
        // Row 0 is the location row. The same view object is checked before and after the fix, so
        // its views must change in place.
        View row = city.listCity.getAdapter().getView(0, null, city.listCity);
        assertEquals(View.VISIBLE, row.findViewById(R.id.locationing).getVisibility());
        AMapLocation fix = new AMapLocation("gps");
        // An error code of 0 is AMap's success code; the activity treats the fix as a located
        // city.
        fix.setErrorCode(0);
        fix.setCity("杭州市");
        city.onLocationChanged(fix);
        assertEquals(View.VISIBLE, row.findViewById(R.id.CityName).getVisibility());
        assertEquals("杭州市", JobSteps.text(row, R.id.CityName));
        assertEquals(View.GONE, row.findViewById(R.id.locationing).getVisibility());
    }

    @Test
    public void searchFiltersByNameOrSpellAndShowsNoResult() {
        // A spelling fragment matches by pinyin: "zhou" finds the two cities whose spelling
        // contains it.
        city.searchCity.setText("zhou");
        assertEquals(View.GONE, city.listCity.getVisibility());
        assertEquals(2, city.searchResult.getAdapter().getCount());   // 广州, 杭州
        city.searchCity.setText("无此城");
        assertEquals(0, city.searchResult.getAdapter().getCount());
        assertEquals(View.VISIBLE, city.noResult.getVisibility());
        // Clearing the text brings the full list back and hides the no-result view.
        city.searchCity.setText("");
        assertEquals(View.VISIBLE, city.listCity.getVisibility());
        assertEquals(View.GONE, city.noResult.getVisibility());
    }
}
