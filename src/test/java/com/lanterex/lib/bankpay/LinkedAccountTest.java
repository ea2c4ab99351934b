package com.lanterex.lib.bankpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;
import com.lanterex.lib.util.Crypto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LinkedAccountTest extends WalletFlow {
    private static final String PAID = "ORD-1 1 50000 7 " + AppUtils.signData("ORD-1|1|50000|7|YOUR_SIGN_KEY");

    @Test
    public void cardAccountIsVerifiedWithTheEncryptedPinAndConfirmed() throws Exception {
        BankAccountFragment accounts = linkedAccounts();
        pick(accounts, 0);
        assertEquals(3, views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0).getCount());
        assertEquals("970436 - ************1111", accounts.layout.row2Text.getText().toString());

        click(accounts.layout.actionButton);
        BankVerifyFragment verify = shown(5);
        click(verify.verifyLayout.submitButton);
        assertEquals(Strings.emptyPasswordMessage[0], toast());

        server.setPaying(true);
        verify.verifyLayout.pinInput.setText("1234");
        click(verify.verifyLayout.submitButton);
        assertEquals(new Crypto().encrypt("1234", "YOUR_ENCRYPTION_KEY"), server.lastRequest().get("password").getAsString());
        assertEquals(9, server.lastRequest().get("bankId").getAsInt());

        BankPayConfirmFragment confirm = shown(5);
        confirm.layout.pinInput.setText("654321");
        click(confirm.layout.submitButton);
        JsonObject request = server.lastRequest();
        assertEquals("PayBankConfirm", request.get("command").getAsString());
        assertEquals("ORD-1", request.get("merchantTransCode").getAsString());
        assertEquals("4111111111111111", request.get("bankAccountID").getAsString());
        assertEquals("654321", request.get("otpCode").getAsString());
        assertEquals(Arrays.asList("Thanh toán thành công", PAID), results);
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachCardConfirmationShowsItsOwnAccountsBank() {
        server.addBankAccount(1, 9, "970436", "4222222222222222", "NGUYEN VAN A", 1, "2021-01", null); // no other info
        server.setPaying(true);
        BankAccountFragment accounts = linkedAccounts();
        assertEquals(Strings.bankName04[0], confirmCard(accounts, 0).layout.bankNameView.getText().toString());

        home.onBackPressed(); // back to the verify screen, then to the accounts
        home.onBackPressed();
        await();
        BankPayConfirmFragment second = confirmCard(accounts, 3);
        assertEquals(Strings.bankNameDefault[0], second.layout.bankNameView.getText().toString());
        assertEquals("************2222", second.layout.accountNumberView.getText().toString());
    }

    private BankPayConfirmFragment confirmCard(BankAccountFragment accounts, int position) {
        pick(accounts, position);
        click(accounts.layout.actionButton);
        BankVerifyFragment verify = shown(5);
        verify.verifyLayout.pinInput.setText("1234");
        click(verify.verifyLayout.submitButton);
        return shown(5);
    }

    @Test
    public void bankAccountIsVerifiedByTransferAndConfirmed() {
        BankAccountFragment accounts = linkedAccounts();
        pick(accounts, 1);
        click(accounts.layout.actionButton);
        BankTransferFragment transfer = shown(5);

        click(transfer.views.confirmButton);
        assertEquals("VerifyPayByBank", server.lastRequest().get("command").getAsString());
        assertEquals("Giao dịch chưa được thanh toán", toast());

        server.setPaying(true);
        click(transfer.views.confirmButton);
        BankConfirmFragment confirm = shown(5);
        confirm.layout.passwordInput.setText("135790");
        click(confirm.layout.submitButton);
        JsonObject request = server.lastRequest();
        assertEquals("PayBankConfirm", request.get("command").getAsString());
        assertEquals("0011001234567", request.get("bankAccountID").getAsString());
        assertEquals("135790", request.get("otpCode").getAsString());
        String sign = AppUtils.signData("ORD-1|1|50000|7|SIGN_KEY_PLACEHOLDER"); // BankConfirmCallback's key
        assertEquals(Arrays.asList("Thanh toán thành công", "ORD-1 1 50000 7 " + sign), results);
        assertTrue(home.isFinishing());
    }

    @Test
    public void linkNeedsAPickedAccountWithItsInformation() {
        server.addBankAccount(1, 3, "970407", "5550001111", "TRAN THI B", 2, "", "05");
        BankAccountFragment accounts = linkedAccounts();
        click(accounts.layout.actionButton);
        assertEquals(Strings.linkAccountPrompts[0], toast());

        click(accounts.layout.row1);
        clickItem(0);
        assertTrue(shown(5) instanceof PaymentFragment);

        pick(accounts, 3);
        click(accounts.layout.actionButton);
        click(((BankTransferFragment) shown(5)).views.confirmButton);
        assertEquals(Strings.missingInfo[0], toast());
        assertEquals("GetBankAccount", server.lastRequest().get("command").getAsString());
    }

    @Test
    public void accountWithoutLinkedAccountsGetsTheNoAccountMessage() {
        server.addAccount("0987654321", AppUtils.signData("654321"), 100000, 0);
        login("0987654321", "654321");
        click(((PaymentFragment) shown(5)).formView.header);
        clickItem(1);
        click(((BankAccountFragment) shown(5)).layout.row2);
        assertEquals(Strings.noAccountMessages[0], toast());
    }
}
