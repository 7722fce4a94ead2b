/*
 * Replaces the scan-result screen's country choices with the CountryList from the reply, pairing
 * each CountryId with its CountryName.
 */
package com.tordetra.ui.activity;

import com.tordetra.bean.Selector;
import com.tordetra.network.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ScanResultCountryListCallback implements ResultCallback {
    ScanResultActivity activity;

    ScanResultCountryListCallback(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // Statuses other than 1 are dropped without a message, unlike the goods-info reply.
            if (json.getInt("Status") == 1) {

                // The list is cleared only after Status 1 is confirmed, so an error status keeps
                // the old choices. A parse error part-way through leaves only the countries read
                // before it.
                activity.countries.clear();
                JSONArray countries = json.getJSONArray("CountryList");
                for (int i = 0; i < countries.length(); i++) {
                    JSONObject countryJson = countries.getJSONObject(i);
                    Selector country = new Selector(countryJson.getString("CountryId"), countryJson.getString("CountryName"));
                    activity.countries.add(country);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {

    }
}
