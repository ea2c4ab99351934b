package com.lanterex.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lanterex.lib.model.AccountModel;
import com.lanterex.lib.model.ResponseGetBankList;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.network.request.RequestBuilder;
import com.lanterex.server.PaymentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {
    private final PaymentServer server = PaymentServer.withSampleData();
    private Activity activity;
    private Object result;
    private boolean failed;
    private boolean onMainThread;
    private LinearLayout form;

    @Before
    public void setUp() throws Exception {
        server.start();
        usePort(server.getPort());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void usePort(int port) {
        System.setProperty("payment.server.host", "127.0.0.1");
        System.setProperty("payment.server.port", String.valueOf(port));
    }

    private <T> void send(Class<T> model, String request) throws InterruptedException {
        new SocketRequestTask<>(activity, model, true, new Callback<T>() {
            @Override
            public void onSuccess(T response) {
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
                result = response;
            }

            @Override
            public void onFailure() {
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
                failed = true;
                AppUtils.setViewEnabled(true, form); // as the screens' callbacks do
            }
        }).execute(request);
        for (int i = 0; i < 500 && result == null && !failed; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void requestReachesTheServerOverTlsAndComesBackParsedOnTheMainThread() throws Exception {
        send(AccountModel.class, RequestBuilder.buildAccountRequest("0912345678", AppUtils.signData("123456")));

        AccountModel account = (AccountModel) result;
        assertTrue(onMainThread);
        assertEquals(0, account.getResponseCode());
        assertEquals(1, account.getAccountID());
        assertEquals("AccountLogin", server.lastRequest().get("command").getAsString());
        assertEquals("0912345678", server.lastRequest().get("account").getAsString());
    }

    @Test
    public void replyLongerThanOneReadBufferIsFramedWhole() throws Exception {
        for (int i = 0; i < 300; i++) {
            server.addBank(100 + i, "Bank number " + i, 1, "https://logo.example/" + i + ".png");
        }
        String reply = new SocketClient(activity).sendSecure(RequestBuilder.buildBankListRequest());

        assertTrue(reply.length() > 8192);
        ResponseGetBankList banks = new Gson().fromJson(reply, ResponseGetBankList.class);
        assertEquals(303, banks.getBankList().size());
        assertEquals("Bank number 299", banks.getBankList().get(302).getBankName());
    }

    @Test
    public void cutOffOrNegativeLengthFrameIsTheDataError() throws Exception {
        for (byte[] frame : new byte[][] {{0, 0, 0, 20, '{', '"', 'a'}, {(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xfe}}) {
            ServerSocket raw = rawServer();
            Thread answer = new Thread(() -> {
                try (Socket socket = raw.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    in.readFully(new byte[in.readInt()]);
                    new DataOutputStream(socket.getOutputStream()).write(frame);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            answer.start();
            usePort(raw.getLocalPort());

            assertEquals(2, SocketClient.parseErrorCode(new SocketClient(activity).sendSecure(RequestBuilder.buildBankListRequest())));
            answer.join();
            raw.close();
        }
    }

    private static ServerSocket rawServer() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new FileInputStream(System.getProperty("payment.tls.keystore")), password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    }

    @Test
    public void stoppedServerRunsOnFailureAndTheFormIsEnabledAgain() throws Exception {
        server.stop();
        form = new LinearLayout(activity);
        EditText field = new EditText(activity);
        form.addView(field);
        AppUtils.setViewEnabled(false, form);
        assertFalse(field.isEnabled());

        send(AccountModel.class, RequestBuilder.buildAccountRequest("0912345678", "x"));

        assertTrue(failed);
        assertTrue(onMainThread);
        assertNull(result);
        assertTrue(field.isEnabled());
    }
}
