package com.lanterex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * Stand-in for the bank-payment server: a TLS server on 127.0.0.1 that reads SocketClient's frames
 * (4-byte length, UTF-8 JSON) and answers each RequestBuilder command from the request and from the
 * banks, wallet accounts and linked bank accounts it was given. Billing stand-in: every payment,
 * verify and PayGate request is answered unpaid (UNPAID) until setPaying(true).
 */
public final class PaymentServer {
    public static final int UNPAID = -1;
    public static final int UNKNOWN_ACCOUNT = -50;
    public static final int WRONG_PASSWORD = -49;
    public static final int OTP_REQUIRED = -900;

    private static final class Account {
        int accountID;
        String account;
        String passmd5;
        int balance;
        int otpType;
        JsonArray bankAccounts = new JsonArray();
    }

    private final JsonArray banks = new JsonArray();
    private final List<Account> accounts = new ArrayList<>();
    private final Random random = new Random();
    private volatile boolean paying;
    private volatile JsonObject lastRequest;
    private SSLServerSocket serverSocket;

    /** A sample: three banks, and wallet account 0912345678 (password 123456, SMS OTP) with three linked bank accounts. */
    public static PaymentServer withSampleData() {
        PaymentServer server = new PaymentServer();
        server.addBank(1, "Vietcombank", 1, "").addBank(9, "Visa / MasterCard", 1, "").addBank(3, "Techcombank", 2, "");
        int id = server.addAccount("0912345678", "e10adc3949ba59abbe56e057f20f883e", 5000000, 1);
        server.addBankAccount(id, 9, "970436", "4111111111111111", "NGUYEN VAN A", 1, "2020-05", "04|visa");
        server.addBankAccount(id, 1, "970436", "0011001234567", "NGUYEN VAN A", 2, "2019-11", "05");
        server.addBankAccount(id, 3, "970407", "19031234567890", "NGUYEN VAN A", 3, "", "06");
        return server;
    }

    /** bankType 1 pays by card and OTP, 2 by internet banking. */
    public PaymentServer addBank(int bankID, String bankName, int bankType, String logoGrid) {
        JsonObject bank = new JsonObject();
        bank.addProperty("bankID", bankID);
        bank.addProperty("bankName", bankName);
        bank.addProperty("bankType", bankType);
        bank.addProperty("logoGrid", logoGrid);
        banks.add(bank);
        return this;
    }

    /**
     * Adds a wallet account and returns its accountID. otpType 0 lets PayGate pay at once; 1, 200 or
     * 201 makes it ask for that kind of OTP first.
     */
    public int addAccount(String account, String passmd5, int balance, int otpType) {
        Account added = new Account();
        added.accountID = accounts.size() + 1;
        added.account = account;
        added.passmd5 = passmd5;
        added.balance = balance;
        added.otpType = otpType;
        accounts.add(added);
        return added.accountID;
    }

    /** bankAccountType 1 or 2 pays through verify and confirm (bank 9 by card), 3 by internet banking. */
    public PaymentServer addBankAccount(int accountID, int bankID, String bankCode, String bankAccount, String bankAccountName,
            int bankAccountType, String openDate, String otherInfo) {
        JsonObject linked = new JsonObject();
        linked.addProperty("bankID", bankID);
        linked.addProperty("bankCode", bankCode);
        linked.addProperty("bankAccount", bankAccount);
        linked.addProperty("bankAccountName", bankAccountName);
        linked.addProperty("bankAccountType", bankAccountType);
        linked.addProperty("openDate", openDate);
        linked.addProperty("otherInfo", otherInfo);
        accounts.get(accountID - 1).bankAccounts.add(linked);
        return this;
    }

    /** Only a test's own call sets the stand-in to pay. */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    /** The last request received, or null. */
    public JsonObject lastRequest() {
        return lastRequest;
    }

    /** Listens on an ephemeral port of 127.0.0.1 with the key store of property payment.tls.keystore (password changeit). */
    public PaymentServer start() throws IOException, GeneralSecurityException {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("payment.tls.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        serverSocket = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve, "PaymentServer");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                socket.setSoTimeout(10000);
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] request = new byte[in.readInt()];
                in.readFully(request);
                lastRequest = JsonParser.parseString(new String(request, StandardCharsets.UTF_8)).getAsJsonObject();
                byte[] answer = answer(lastRequest).toString().getBytes(StandardCharsets.UTF_8);
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                out.writeInt(answer.length);
                out.write(answer);
                out.flush();
            } catch (IOException | RuntimeException e) {
                if (!serverSocket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private JsonObject answer(JsonObject request) {
        String command = text(request, "command");
        boolean payment = command.equals("PayGate") || command.equals("PayByPayGate") || command.equals("VerifyPayByBank")
                || command.equals("PayBankConfirm");
        if (payment && !paying) {
            return reply(UNPAID, "Giao dịch chưa được thanh toán", "The payment was not made");
        }
        switch (command) {
            case "GetBankList": {
                JsonObject answer = success();
                answer.add("bankList", banks);
                return answer;
            }
            case "AccountLogin": {
                Account account = find(text(request, "account"), 0);
                if (account == null || !account.passmd5.equals(text(request, "passmd5"))) {
                    return reply(WRONG_PASSWORD, "Sai tài khoản hoặc mật khẩu", "Wrong account or password");
                }
                JsonObject answer = success();
                answer.addProperty("accountID", account.accountID);
                answer.addProperty("account", account.account);
                return answer;
            }
            case "GetBalance": {
                Account account = find(null, request.get("accountID").getAsInt());
                if (account == null) {
                    return unknownAccount();
                }
                JsonObject answer = success();
                answer.addProperty("balance", account.balance);
                return answer;
            }
            case "GetBankAccount": {
                Account account = find(null, request.get("accountID").getAsInt());
                if (account == null) {
                    return unknownAccount();
                }
                JsonObject answer = success();
                answer.add("bankAccountList", account.bankAccounts);
                return answer;
            }
            case "PayByPayGate":
                return find(null, request.get("accountID").getAsInt()) == null ? unknownAccount() : paid();
            case "GetODP": {
                JsonObject answer = success();
                answer.addProperty("secureCode", secureCode());
                return answer;
            }
            case "PayGate": {
                Account account = find(text(request, "accountNumber"), 0);
                if (account == null) {
                    return unknownAccount();
                }
                if (account.otpType == 0) {
                    return paid();
                }
                JsonObject answer = reply(OTP_REQUIRED, "Vui lòng nhập mã OTP", "Please enter the OTP");
                answer.addProperty("serviceId", account.otpType);
                answer.addProperty("secureCode", secureCode());
                return answer;
            }
            case "VerifyPayByBank": {
                JsonObject answer = success();
                answer.addProperty("merchantTransCode", text(request, "orderCode"));
                answer.addProperty("transactionsTempID", "T" + System.currentTimeMillis());
                answer.addProperty("bankAccountID", text(request, "bankAccount"));
                answer.addProperty("bankFee", String.valueOf(request.get("amount").getAsInt()));
                return answer;
            }
            case "PayBankConfirm":
                return paid();
            default:
                return reply(-2, "Lệnh không hợp lệ", "Unknown command");
        }
    }

    /** The account with that number (spaces ignored), or with that id when number is null. */
    private Account find(String number, int accountID) {
        for (Account account : accounts) {
            if (number != null ? account.account.equals(number.replace(" ", "")) : account.accountID == accountID) {
                return account;
            }
        }
        return null;
    }

    /** A string argument of the request; "" when it is missing or null. */
    private static String text(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private String secureCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private static JsonObject success() {
        return reply(0, "Thành công", "Success");
    }

    private static JsonObject paid() {
        return reply(0, "Thanh toán thành công", "Payment successful");
    }

    private static JsonObject unknownAccount() {
        return reply(UNKNOWN_ACCOUNT, "Tài khoản không tồn tại", "The account does not exist");
    }

    private static JsonObject reply(int responseCode, String desc, String descEnglish) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", responseCode);
        answer.addProperty("desc", desc);
        answer.addProperty("descEnglish", descEnglish);
        return answer;
    }
}
