/*
 * ContactUsTest fills and sends the contact form through the real ApiClient, with a local HTTP
 * server on the loopback address. It points ApiClient at that server by setting the base URL
 * property and clearing the cached Retrofit, so the next getClient call builds a new one. Answers
 * come back on the main looper, so awaitToast idles that looper until a toast appears. The tests
 * cover validation errors, a successful send, a refusal in the body, an HTTP error and a missing
 * connection.
 */
package co.dratelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import co.dratelix.stubs.ContactApiServer;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * Must equal the form's success toast character for character.
     */
    private static final String THANKS =
            "Thank you for contacting us one of the person from our company will contact you soon";

    /** Points ApiClient, which keeps the Retrofit it made first, at a server on this machine. */
    private static void pointApiClientAt(int port) throws Exception {
        // Retrofit needs a base URL that ends in a slash. The property matters only when a new
        // Retrofit is built, hence the reset below.
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        retrofit.set(null, null);
    }

    /** Opens the form from the floating menu, fills it and taps send. */
    private static Activity send(String name, String email, String mobileNo, String message) {
        // Each call opens a new form from a new home screen, so earlier text or errors do not
        // carry over.
        Activity form = AppJobsTest.tap(AppJobsTest.home(),
                R.id.material_design_floating_action_menu_item2, ContactUsActivity.class);
        ((EditText) form.findViewById(R.id.edt_userName)).setText(name);
        ((EditText) form.findViewById(R.id.edt_userEmail)).setText(email);
        ((EditText) form.findViewById(R.id.edt_userContactus)).setText(mobileNo);
        ((EditText) form.findViewById(R.id.message)).setText(message);
        form.findViewById(R.id.send).performClick();
        return form;
    }

    /** Runs the main looper until the answer's toast shows. */
    private static String awaitToast() throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds. The HTTP call answers on another
        // thread and posts its callback to the main looper, which runs only when idled here. Null
        // comes back if no toast arrives in time.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static CharSequence error(Activity form, int field) {
        return ((EditText) form.findViewById(field)).getError();
    }

    @Test
    public void contactFormSendsTheMessage() throws Exception {
        // An empty form must fail on the name first, before any server exists.
        assertEquals("Enter your name", error(send("", "", "", ""), R.id.edt_userName));
        // Port 0 lets the system choose a free port, and port() reads the port actually chosen.
        ContactApiServer server = new ContactApiServer(0);
        try {
            pointApiClientAt(server.port());
            Activity form = send("Asha Rao", "asha@example.com", "9876543210", "Call me");
            assertEquals(THANKS, awaitToast());
            // After a successful send the form must close itself.
            assertTrue(form.isFinishing());
        } finally {
            // Stops the server even if an assertion failed, though the base URL property stays
            // set.
            server.stop();
        }
    }

    @Test
    public void eachEmptyOrInvalidFieldGetsItsError() {
        // Each case fills every earlier field validly, so the first failing field is the one under
        // test. The test requires that a lone space counts as empty for email and message.
        assertEquals("Enter valid name",
                error(send("R2D2", "", "", ""), R.id.edt_userName));
        assertEquals("Enter email id",
                error(send("Asha", " ", "", ""), R.id.edt_userEmail));
        assertEquals("Enter valid email id",
                error(send("Asha", "asha@", "", ""), R.id.edt_userEmail));
        assertEquals("Enter mobile no",
                error(send("Asha", "asha@example.com", "", ""), R.id.edt_userContactus));
        assertEquals("Enter valid mobile no",
                error(send("Asha", "asha@example.com", "98765", ""), R.id.edt_userContactus));
        assertEquals("Enter your message",
                error(send("Asha", "asha@example.com", "9876543210", " "), R.id.message));
    }

    @Test
    public void refusalsShowTheServersMsgOrAnError() throws Exception {
        // Counts requests. The first gets HTTP 200 with a status of "400" in its body, and every
        // later one gets HTTP 500.
        AtomicInteger requests = new AtomicInteger();
        HttpServer refusing = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            if (requests.getAndIncrement() > 0) {
                // A length of -1 sends the headers with no response body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            byte[] body = "{\"status\":\"400\",\"result\":[{\"msg\":\"Try again later\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            pointApiClientAt(refusing.getAddress().getPort());
            Activity form = send("Asha Rao", "asha@example.com", "9876543210", "Call me");
            // The form must show the msg from the body's first result.
            assertEquals("Try again later", awaitToast());
            assertFalse(form.isFinishing());
            // Clears the old toast, so awaitToast waits for the new answer instead of returning
            // "Try again later".
            ShadowToast.reset();
            form = send("Asha Rao", "asha@example.com", "9876543210", "Call me");
            assertEquals("Message not sent, please try again", awaitToast());
            // The latest dialog the form showed must be closed again once the failure arrives.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(form.isFinishing());
        } finally {
            refusing.stop(0);
        }
    }

    @Test
    public void sendingNeedsAConnection() {
        // Turns off the network for the whole application, which is the context the form's check
        // will query.
        AppJobsTest.disconnect(RuntimeEnvironment.getApplication());
        Activity form = send("Asha Rao", "asha@example.com", "9876543210", "Call me");
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
