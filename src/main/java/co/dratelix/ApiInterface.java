/*
 * Declares Retrofit POST endpoints. Each one takes a Gson JsonObject as the request body and
 * returns the reply as a JsonObject call.
 */
package co.dratelix;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface ApiInterface {

	@POST(Constant.APIService.REGISTERATION)
	Call<JsonObject> request(@Body JsonObject object);

	@POST(Constant.APIService.LIST)
	Call<JsonObject> userlist(@Body JsonObject object);

	@POST(Constant.APIService.CONTACT)
	Call<JsonObject> contact(@Body JsonObject object);

}
