package com.lanterex.lib.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanterex.lib.icons.Images;
import com.lanterex.lib.model.Bank;
import com.lanterex.lib.payment.BankInfoFragment;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BankListTest extends BankFlow {
    private List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((Bank) grid.getAdapter().getItem(i)).getBankName());
        }
        return names;
    }

    @Test
    public void banksLoadIntoTheGridWithLogosAndSearchFiltersThem() {
        open();
        GridView grid = list.bankListLayout.gridView;
        assertEquals(3, grid.getNumColumns());
        assertEquals(Arrays.asList("Vietcombank", "Visa / MasterCard", "Techcombank"), names(grid));
        ImageView logo = (ImageView) ((ViewGroup) grid.getAdapter().getView(0, null, grid)).getChildAt(0);
        assertSame(Images.placeholder, logo.getDrawable()); // the logo url is empty

        list.bankListLayout.searchInput.setText("COMBANK");
        assertEquals(Arrays.asList("Vietcombank", "Techcombank"), names(grid));
        list.bankListLayout.searchInput.setText("");
        assertEquals(3, names(grid).size());
        list.bankListLayout.searchInput.setText("tech");
        grid.performItemClick(null, 0, 0); // the first bank shown, not the first loaded
        await();
        assertTrue(shown() instanceof BankInfoFragment);
    }

    @Test
    public void unreachableServerGivesTheErrorToast() throws Exception {
        server.stop();
        open();
        assertEquals(Strings.connectionError[0], toast());
        assertTrue(list.bankListLayout.searchInput.isEnabled());
        list.bankListLayout.searchInput.setText("viet"); // nothing to filter
    }

    @Test
    public void internetBankingBankShowsTheGatewayPageAndReportsItsResult() {
        open();
        BankInfoFragment info = openBank("Techcombank");
        assertTrue(views(info.requireView(), ImageView.class).size() > 0);
        assertEquals("Techcombank", views(info.requireView(), TextView.class).get(0).getText().toString());
        WebView web = views(info.requireView(), WebView.class).get(0);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://payment-gateway.example/cong-thanh-toan/PayIB.aspx?amount=50000&website_id=7&bankid=3&order_code=ORD-1&order_des=100%20gems&receiver_acc=shop&l=vi&sign="));

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, page);
        assertTrue(results.isEmpty());
        client.onPageFinished(web, "https://payment-gateway.example/cong-thanh-toan/ResponseIB.aspx?order_code=ORD-1&status=1");
        assertEquals(Arrays.asList(Strings.statusOkMessages[0], "ORD-1 1 50000 7 " + AppUtils.signData("ORD-1|1|50000|7|YOUR_CALLBACK_KEY")), results);
        assertEquals(Strings.statusOkMessages[0], toast());
        assertTrue(home.isFinishing());
    }
}
