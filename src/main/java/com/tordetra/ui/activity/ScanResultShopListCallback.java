/*
 * Replaces the scan-result screen's shop choices with the ShopList from the reply, pairing each
 * ShopId with its Name.
 */
package com.tordetra.ui.activity;

import com.tordetra.bean.Selector;
import com.tordetra.network.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ScanResultShopListCallback implements ResultCallback {
    ScanResultActivity activity;

    ScanResultShopListCallback(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        System.out.println("result = " + result);
        try {
            JSONObject json = new JSONObject(result);
            // Statuses other than 1 leave the list untouched and show nothing.
            if (json.getInt("Status") == 1) {

                // Clearing waits for Status 1, so an error status keeps the previous shops. A
                // parse error midway leaves only the shops read before it.
                activity.shops.clear();
                JSONArray shops = json.getJSONArray("ShopList");
                for (int i = 0; i < shops.length(); i++) {
                    JSONObject shopJson = shops.getJSONObject(i);
                    Selector shop = new Selector(shopJson.getString("ShopId"), shopJson.getString("Name"));
                    activity.shops.add(shop);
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
