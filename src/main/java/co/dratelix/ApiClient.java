/*
 * ApiClient builds the Retrofit lazily on the first getClient call and returns that same instance
 * on every later call. Gson turns request and response bodies into objects and back.
 */
package co.dratelix;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit for the company's API. The system property "api.base.url", when set, replaces
 * Constant.APIService.BASE_URL. Callbacks run on the main thread, since they show toasts and
 * finish screens.
 */
public class ApiClient {

    /**
     * Stays null until the first getClient call and is never rebuilt here. So the base URL
     * property is read once per process unless something sets this field back to null, as
     * ContactUsTest does through reflection.
     */
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", Constant.APIService.BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Each callback gets a new Handler on the main looper, and post queues
                            // the callback behind the main thread's pending work instead of
                            // running it at once on the network thread.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
