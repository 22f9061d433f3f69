/*
 * Collects a name, email, mobile number and message and checks them in order. When the device is
 * online, it posts them as a JSON body to the contact endpoint. The click handler validates,
 * callData builds the body, and onContactData shows a spinner that cannot be cancelled, sends the
 * call asynchronously and acts on the reply's status. pDialog is shared between the send and its
 * callbacks, which dismiss it on every path. Touching the background hides the keyboard, and back
 * asks in a dialog where to go.
 */
package co.dratelix;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import co.dratelix.Util.Validation;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ContactUsActivity extends AppCompatActivity implements
		View.OnClickListener {

	RelativeLayout mainlayout;
	private EditText edt_userName;
	private EditText edt_userEmail;
	private EditText edt_userContactus;
	private EditText message;
	private Button send;
	FloatingActionMenu materialDesignFAM;
	FloatingActionButton floatingActionButton, floatingActionButton0,
			floatingActionButton1, floatingActionButton2, floatingActionButton3;
	FloatingActionButton fab;
	/**
	 * Created anew for each send in onContactData and dismissed only by the response callbacks.
	 */
	ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);
		FloatingButton.setFloatingButtonControls(ContactUsActivity.this);
		FloatingButton.showFloatingButton(ContactUsActivity.this);
		mainlayout = findViewById(R.id.mainview);
		// Returning false lets the touch carry on to other handlers; this listener only hides the
		// keyboard for the focused view.
		mainlayout.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				View view = ContactUsActivity.this.getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) ContactUsActivity.this
							.getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				return false;
			}
		});
		init();
		listener();
	}

	private void init() {
		edt_userName = findViewById(R.id.edt_userName);
		edt_userEmail = findViewById(R.id.edt_userEmail);
		edt_userContactus = findViewById(R.id.edt_userContactus);
		message = findViewById(R.id.message);
		send = findViewById(R.id.send);
	}

	private void listener() {
		send.setOnClickListener(ContactUsActivity.this);
	}

	@Override
	public void onClick(View view) {
		// The checks stop at the first failure, so only one field shows an error at a time. For
		// example, an empty name with a bad email marks only the name. The name checks and the
		// phone format check use untrimmed text.
		if (edt_userName.getText().toString().length() == 0) {
			edt_userName.setError("Enter your name");
		} else if (!Validation.isValidName(edt_userName.getText().toString())) {
			edt_userName.setError("Enter valid name");
		} else if (edt_userEmail.getText().toString().trim().length() == 0) {
			edt_userEmail.setError("Enter email id");
		} else if (!Validation.isValidEmail(edt_userEmail.getText().toString()
				.trim())) {
			edt_userEmail.setError("Enter valid email id");
		} else if (edt_userContactus.getText().toString().trim().length() == 0) {
			edt_userContactus.setError("Enter mobile no");
		} else if (!Validation.isValidPhoneNumber(edt_userContactus.getText()
				.toString())) {
			edt_userContactus.setError("Enter valid mobile no");
		} else if (message.getText().toString().trim().length() == 0) {
			message.setError("Enter your message");
		} else {
			// Without a connection, nothing is sent and only a toast appears.
			if (Validation.isConnectingToInternet(ContactUsActivity.this)) {
				callData();
			} else {
				Toast.makeText(ContactUsActivity.this,
						"Please connect to internet", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}

	/**
	 * All user values are trimmed. wireframe_name and wireframe are fixed values sent with every
	 * message.
	 */
	private void callData() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("method", Constant.APIService.METHOD_CONTACT);
		jsonObject.addProperty("name", edt_userName.getText().toString().trim());
		jsonObject.addProperty("email", edt_userEmail.getText().toString()
				.trim());
		jsonObject.addProperty("mobileNo", edt_userContactus.getText()
				.toString().trim());
		jsonObject.addProperty("message", message.getText().toString()
				.trim());
		jsonObject.addProperty("wireframe_name", "Tenants");
		jsonObject.addProperty("wireframe", "1");
		onContactData(jsonObject);
	}

	private void onContactData(JsonObject jsonObject) {
		pDialog = new ProgressDialog(ContactUsActivity.this);
		pDialog.setMessage("Sending");
		pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// setCancelable(false) keeps the spinner up until a callback dismisses it, so the form
		// cannot be sent again while waiting.
		pDialog.show();
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setCancelable(false);
		// A new service proxy is created from ApiClient's Retrofit instance on every send.
		ApiInterface apiService = ApiClient.getClient()
				.create(ApiInterface.class);
		Call<JsonObject> call = apiService.contact(jsonObject);
		// On Android, Retrofit delivers onResponse or onFailure back on the main thread, so the
		// callbacks can touch views and dialogs.
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call,
					Response<JsonObject> response) {
				// Retrofit leaves the body null for non-2xx replies. That case is routed to
				// onFailure, so the user sees the failure toast.
				if (response.body() == null) {
					onFailure(call, new HttpException(response));
					return;
				}
				Log.d("onResponse", response.body().toString());
				// The Gson body is serialized back to text and parsed with org.json to read status
				// and result.
				String result = response.body().toString();
				try {
					JSONObject jsonObject = new JSONObject(result);
					// getString turns a numeric status into text, so "200" matches whether the
					// server sends a string or a number.
					if (jsonObject.getString("status").equalsIgnoreCase("200")) {
						// A reply without "result" is of the wrong shape.
						jsonObject.getJSONArray("result");
						Toast.makeText(
								ContactUsActivity.this,
								"Thank you for contacting us one of the person from our company will contact you soon",
								Toast.LENGTH_LONG).show();
						finish();
					} else if (jsonObject.getString("status").equalsIgnoreCase(
							"400")) {
						// On 400, the message shown is the msg of the first result element. A
						// missing or empty array throws JSONException, which leads to onFailure.
						JSONObject firstResult = jsonObject
								.getJSONArray("result").getJSONObject(0);
						Toast.makeText(ContactUsActivity.this,
								firstResult.getString("msg"), Toast.LENGTH_LONG)
								.show();
						Log.d("onResponse", firstResult.getString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A parse error reuses onFailure for its toast and dismissal; the dismiss
					// below then runs a second time.
					onFailure(call, e);
				}
				// Any status other than 200 or 400 reaches here with no message shown, only the
				// spinner closed.
				pDialog.dismiss();
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				pDialog.dismiss();
				Toast.makeText(ContactUsActivity.this,
						"Message not sent, please try again", Toast.LENGTH_LONG)
						.show();
			}
		});
	}

	@Override
	protected void onResume() {
		// Unlike the other screens, the controls are set before super.onResume.
		FloatingButton.setFloatingButtonControls(ContactUsActivity.this);
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only delegates. Unlike onBackPressed, key presses on this screen do not close the
		// floating menu.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		FloatingButton.closeFActionMenu();
		// super.onBackPressed is never called. PREVIOUS SCREEN finishes, while HOME SCREEN starts
		// search and keeps this form on the back stack.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("E-Store App");
		alertDialog.setIcon(R.mipmap.icon);
		alertDialog.setPositiveButton("PREVIOUS SCREEN",
				new DialogInterface.OnClickListener() {
					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		alertDialog.setNegativeButton("HOME SCREEN",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(ContactUsActivity.this,
								SearchProductActivity.class);
						startActivity(intent);
					}
				});
		alertDialog.show();
	}
}
