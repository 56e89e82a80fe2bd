package com.evrorex.tp005.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.evrorex.tp005.utils.GetResourcesUtil;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Base of every screen: builds the screen in a fixed order and sends the API requests, whose
 * replies come back to onfinish under the tag they were sent with.
 */
public abstract class BaseActivity extends Activity {
	/**
	 * The requests run side by side. Each gets its own context over the client's, since the
	 * context holds the connection a request is using and a shared one hands it to the others.
	 */
	private static final AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
				HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
			return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
					responseHandler, context);
		}
	};

	/** The hosting MainActivity when this screen is embedded in it, else this activity. */
	protected Context context;
	protected GetResourcesUtil gRes;
	protected ImageLoadUtil imageLoadUtil;
	protected DisplayImageOptions mOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getParent() != null ? getParent() : this;
		gRes = new GetResourcesUtil(this);
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		imageLoadUtil = new ImageLoadUtil();
		mOptions = ImageLoadUtil.MyDisplayImageOptions();
		setContentView();
		initView();
		setOnClickListener();
		initData();
	}

	protected abstract void setContentView();

	public abstract void initView();

	protected abstract void setOnClickListener();

	protected abstract void initData();

	protected abstract void onfinish(String content, String tag);

	public void alertToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * POSTs the params to the API address and hands the reply body to onfinish with this tag. A
	 * failed request only shows a toast.
	 */
	protected void setRequst(RequestParams params, final String tag) {
		client.post(getString(R.string.api_url), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				onfinish(responseString, tag);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				alertToast(getString(R.string.net_error));
			}
		});
	}
}
