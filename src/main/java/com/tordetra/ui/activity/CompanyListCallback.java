/*
 * Fills LogisticsActivity's companies list from a server reply. When Status is 1 it reads the
 * CompanyList array and appends one Selector per entry, built from its CompanyId and CompanyName
 * strings. Any other Status changes nothing.
 */
package com.tordetra.ui.activity;

import com.tordetra.bean.Selector;
import com.tordetra.network.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CompanyListCallback implements ResultCallback {

    final LogisticsActivity activity;

    CompanyListCallback(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("Status") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("CompanyList");
                // Entries are appended to whatever the list already holds. A JSONException on
                // entry i stops the loop and keeps entries 0 to i-1.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject temp = jsonArray.getJSONObject(i);
                    activity.companies.add(new Selector(temp.getString("CompanyId"), temp.getString("CompanyName")));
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
