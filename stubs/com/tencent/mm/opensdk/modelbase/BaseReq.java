/* Stand-in for the new WeChat SDK's request. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
	public String transaction;
}
