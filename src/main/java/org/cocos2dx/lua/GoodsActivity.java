/*
 * Builds a shop screen from two parallel string arrays, with one inflated row per name showing its
 * price and a buy button. Each button starts a c_2 payment with a JSON order fixed when the row is
 * built, and the callback writes paid or unpaid text to one shared result view.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iapppay.sdk.main.c_2;
import com.tongzile.cd.R;

//爱贝支付商城：商品列表，每个商品一个购买按钮
public class GoodsActivity extends Activity {
	private TextView payResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods);
		String appUserId = getIntent().getStringExtra("appuserid");

		payResult = findViewById(R.id.pay_result);
		LinearLayout list = findViewById(R.id.goods_list);
		// prices needs at least as many entries as names, since each row reads prices[i].
		String[] names = getResources().getStringArray(R.array.goods_names);
		String[] prices = getResources().getStringArray(R.array.goods_prices);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < names.length; i++) {
			View item = inflater.inflate(R.layout.goods_item, list, false);
			((TextView) item.findViewById(R.id.goods_name)).setText(names[i]);
			((TextView) item.findViewById(R.id.goods_price)).setText(getString(R.string.goods_price, prices[i]));
			// waresid is the 1-based row index, so the second row sends 2; the price string goes
			// in without quotes, so a price of 6 becomes the JSON number 6.
			final String transData = "{\"appuserid\":\"" + appUserId + "\",\"waresid\":" + (i + 1)
					+ ",\"price\":" + prices[i] + "}";
			item.findViewById(R.id.goods_buy).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pay(transData);
				}
			});
			list.addView(item);
		}
	}

	private void pay(String transData) {
		Log.d("cocos2d-x", "爱贝支付 " + transData);
		c_2.startPay(this, transData, new c_2.PayResultCallback() {
			public void onPayResult(int resultCode, String resultInfo) {
				// Any other result code shows the unpaid format string with resultInfo filled in.
				if (resultCode == c_2.PAY_SUCCESS)
					payResult.setText(R.string.pay_paid);
				else
					payResult.setText(getString(R.string.pay_unpaid, resultInfo));
			}
		});
	}
}
