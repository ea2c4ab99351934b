package com.lanterex.lib.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest extends BankFlow {
    private PaymentFragment openFilledCardForm() {
        open();
        PaymentFragment card = openBank("Visa / MasterCard");
        card.layout.phoneInput.setText("0912345678");
        card.layout.nameInput.setText("NGUYEN VAN A");
        card.layout.cardNumberInput.setText("4111111111111111");
        card.layout.passwordInput.setText("secret");
        return card;
    }

    @Test
    public void cardIsVerifiedConfirmedAndReportedPaid() {
        PaymentFragment card = openFilledCardForm();
        assertEquals("Visa / MasterCard", card.layout.titleView.getText().toString());
        server.setPaying(true);
        click(card.layout.submitButton);
        JsonObject verify = server.lastRequest();
        assertEquals("VerifyPayByBank 9 04 0912345678 4111111111111111 NGUYEN VAN A secret 50000",
                String.join(" ", verify.get("command").getAsString(), verify.get("bankId").getAsString(), verify.get("bankCode").getAsString(),
                        verify.get("account").getAsString(), verify.get("bankAccount").getAsString(), verify.get("bankAccountName").getAsString(),
                        verify.get("password").getAsString(), verify.get("amount").getAsString()));

        BankConfirmFragment confirm = shown();
        assertEquals("Visa / MasterCard", confirm.views.titleView.getText().toString());
        assertEquals("Số tiền: 50.000 VNĐ", confirm.views.subtitleView.getText().toString());
        assertEquals(Strings.hintType04[0], confirm.views.detailText.getText().toString());
        assertEquals("4111 1111 1111 1111", confirm.views.summaryText.getText().toString());
        confirm.views.inputField.setText("123456");
        server.setPaying(false);
        click(confirm.views.submitButton);
        assertEquals("Giao dịch chưa được thanh toán", toast());
        assertTrue(results.isEmpty());
        assertFalse(home.isFinishing());

        server.setPaying(true);
        click(confirm.views.submitButton);
        JsonObject sent = server.lastRequest();
        assertEquals("PayBankConfirm 123456 ORD-1 4111111111111111", String.join(" ", sent.get("command").getAsString(),
                sent.get("otpCode").getAsString(), sent.get("merchantTransCode").getAsString(), sent.get("bankAccountID").getAsString()));
        assertEquals(Arrays.asList("Thanh toán thành công", "ORD-1 1 50000 7 " + AppUtils.signData("ORD-1|1|50000|7|YOUR_SIGN_SECRET_KEY")), results);
        assertEquals(Strings.paymentSuccess[0], toast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void cardTypeDialogEmptyFieldsAndUnpaidVerify() {
        PaymentFragment card = openFilledCardForm();
        click(card.layout.cardTypeRow);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("06 Thẻ MasterCard " + Strings.hintType06[0], card.cardType + " " + card.layout.cardTypeView.getText() + " " + card.layout.cardNumberInput.getHint());
        assertEquals("", card.layout.cardNumberInput.getText().toString());
        AppUtils.language = 1;
        click(card.layout.cardTypeRow);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("05 Visa card Visa card number", card.cardType + " " + card.layout.cardTypeView.getText() + " " + card.layout.cardNumberInput.getHint());
        card.layout.cardNumberInput.setText("4111111111111111");

        for (EditText field : new EditText[] {card.layout.phoneInput, card.layout.nameInput, card.layout.cardNumberInput, card.layout.passwordInput}) {
            String text = field.getText().toString();
            field.setText("");
            click(card.layout.submitButton);
            assertEquals(Strings.emptyFieldsMessage[1], toast());
            assertEquals("GetBankList", server.lastRequest().get("command").getAsString());
            field.setText(text);
        }

        click(card.layout.submitButton); // the stand-in answers unpaid
        assertEquals("05", server.lastRequest().get("bankCode").getAsString());
        assertEquals("The payment was not made", toast());
        assertTrue(shown() == card);
    }
}
