/*
 * Tutorial list screen built on PayAct that fills its header texts from SettingsStore and turns
 * each line of the stored solve_tip text into a clickable row. A row opens a web view only once an
 * activation code for "sol" is stored; without one, the tap opens the pay dialog instead.
 * loadItems runs once in onCreate and again from PayAct.onSkusLoaded, so it clears the list before
 * adding rows.
 */
package com.raltebex.up;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.core.ContextHolder;
import com.raltebex.up.sku.WebViewAct;
import com.raltebex.up.view.SolveItemView;

public class SolveAct extends PayAct implements View.OnClickListener {

    private LinearLayout itemContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_solve);
        initViews();
        this.loadItems();
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.act_solve_toolbar);
        toolbar.setTitle("技术教程");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SolveAct.this.finish();
            }
        });

        TextView txWechat = findViewById(R.id.tx_wechat_solve);
        txWechat.setText("教程看不懂的--->" + SettingsStore.getValue("solve_wx"));

        TextView txSpecial = findViewById(R.id.tx_solve_special);
        txSpecial.setText(SettingsStore.getValue("solve_special"));

        itemContainer = findViewById(R.id.ll_solve);
    }

    @Override
    protected void loadItems() {
        String tips = SettingsStore.getValue("solve_tip");
        // Each newline-separated line becomes one row. An empty tip still yields one row with
        // empty text.
        String[] items = tips.split("\n");
        addItems(items);
    }

    private void addItems(String[] items) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's text is read back from the tag set in the loop below, keyed by the
                // toolbar id.
                String item = (String) v.getTag(R.id.act_solve_toolbar);
                // Rows are written as key:title. The part before the first colon is both the stat
                // event name and the URL passed to UrlUtil.resolveUrl, and the part after it is
                // the page title. For "intro:Setup" the event is intro and the page opens with the
                // title Setup.
                if (item.contains(":")) {
                    String key = item.split(":")[0];
                    StatService.onEvent(ContextHolder.getContext(), key, "", 1);
                }

                // no activation code yet: ask for one first
                if (CoreUtils.isEmpty(SettingsStore.getCode("sol"))) {
                    // The key "sol" given here is what the dialog's pay button later sends with
                    // the typed code. The stat event above is counted even when the tap ends at
                    // this dialog.
                    showPayDialog("技术教程: 15元", "输入激活码解锁所有教程,包更新", "sol", SettingsStore.getValue("so_pay_tip"));
                    return;
                }

                // Once unlocked, a line without a colon opens nothing.
                if (item.contains(":")) {
                    String title = item.split(":")[1];
                    String url = item.split(":")[0];

                    Intent intent = new Intent(SolveAct.this, WebViewAct.class);
                    intent.putExtra("web_title", title);
                    intent.putExtra("web_url", UrlUtil.resolveUrl(url));
                    startActivity(intent);
                }
            }
        };

        // Clearing first keeps a reload after payment from doubling the rows.
        itemContainer.removeAllViews();
        for (String item : items) {
            SolveItemView v = new SolveItemView(ContextHolder.getContext());
            v.setOnClickListener(this);
            v.setData(item);
            itemContainer.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // This listener replaces the one set before setData, so taps go to the unlock check
            // and the web view logic above.
            v.setOnClickListener(clickListener);
            v.setTag(R.id.act_solve_toolbar, item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this); //百度
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this); //百度
    }

    @Override
    public void onClick(View v) {
        // Passing clicks on to PayAct keeps the pay dialog's pay and cancel buttons working.
        super.onClick(v);
    }
}
