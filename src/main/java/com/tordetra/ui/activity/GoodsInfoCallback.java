/*
 * Fills the scan-result form from a goods-info reply. On Status 1 it stores the ids and price on
 * the activity, writes the names and formatted price into the edit fields, and appends the country
 * and shop choices to the activity's lists. Any other status shows Msg as a toast.
 */
package com.tordetra.ui.activity;

import com.tordetra.bean.Selector;
import com.tordetra.network.ResultCallback;
import com.tordetra.utils.CommonUtils;
import com.tordetra.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsInfoCallback implements ResultCallback {
    ScanResultActivity activity;

    GoodsInfoCallback(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        System.out.println("getGoodsInfo Result = " + result);
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("Status") == 1) {
                // ScanResultSelectionListener later overwrites countryId and shopId when the user
                // picks another country or shop.
                activity.goodId = json.getString("GoodId");
                activity.countryId = json.getString("CountryId");
                activity.shopId = json.getString("ShopId");
                activity.priceValue = json.getDouble("Price");

                activity.etName.setText(json.getString("GoodName"));
                activity.etPrice.setText(CommonUtils.formatTwoDecimals(activity.priceValue));
                activity.etCountry.setText(json.getString("CountryName"));
                activity.etShop.setText(json.getString("ShopName"));

                // This moves the cursor to the end of the filled text, so further typing appends
                // to it.
                activity.etName.setSelection(activity.etName.getText().length());
                activity.etPrice.setSelection(activity.etPrice.getText().length());

                // Entries are appended without clearing the lists first.
                // ScanResultCountryListCallback and ScanResultShopListCallback clear before they
                // refill.
                JSONArray countries = json.getJSONArray("CountryList");
                for (int i = 0; i < countries.length(); i++) {
                    JSONObject countryJson = countries.getJSONObject(i);
                    Selector country = new Selector(countryJson.getString("CountryId"), countryJson.getString("CountryName"));
                    activity.countries.add(country);
                }
                JSONArray shops = json.getJSONArray("ShopList");
                for (int i = 0; i < shops.length(); i++) {
                    JSONObject shopJson = shops.getJSONObject(i);
                    // Here shop names come from ShopName, while ScanResultShopListCallback reads
                    // them from Name.
                    Selector shop = new Selector(shopJson.getString("ShopId"), shopJson.getString("ShopName"));
                    activity.shops.add(shop);
                }
            } else {
                ToastUtils.showToast(json.getString("Msg"));
            }
        } catch (JSONException e) {
            // A missing key lands here, and any fields already set before that key keep their new
            // values.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {

    }
}
