/*
 * Shows a centered download dialog with a progress bar, a percentage title and a button that
 * closes it. Callers build it, call show, then feed setProgress with byte counts until they
 * dismiss it.
 */
package com.raltebex.up;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.raltebex.component.ui.ResUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.NumberFormat;

/**
 * description:自定义 进度条
 */
public class SzProgressDia implements View.OnClickListener {
    private DialogPlus dialog;
    private TextView tipTx;
    private BGAProgressBar bgaProgressBar;
    private Button sureBtn;

    public SzProgressDia(Context context) {
        View view = View.inflate(context, R.layout.view_download, null);
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.CENTER)
                .setExpanded(false).create();
        bgaProgressBar = dialog.getHolderView().findViewById(R.id.view_video_download_progressbar);
        sureBtn = dialog.getHolderView().findViewById(R.id.btn_cancel);
        tipTx = dialog.getHolderView().findViewById(R.id.tx_tip);
        sureBtn.setOnClickListener(this);

    }

    /**
     * 设置进度条
     *
     * @param readLength 已接受长度
     * @param countLength 总长度
     */
    void setProgress(long readLength, long countLength) {
        // Converts bytes to a whole percent: 512 of 2048 gives 0.25 * 100 = 25. A zero total
        // divides doubles, giving NaN (cast to 0) or Infinity (cast to Integer.MAX_VALUE).
        bgaProgressBar.setProgress((int) (readLength * 1.0 / countLength * 100));
        setTitle(ResUtil.getString(R.string.downloading) + ":" + getPercent(readLength, countLength));
    }

    void show() {
        dialog.show();
    }

    void dismiss() {
        dialog.dismiss();
    }

    void setBtnTitle(String title) {
        sureBtn.setText(title);
    }

    private String getPercent(long readLength, long countLength) {
        double temp = readLength * 1.0 / countLength;
        // The percent format multiplies by 100 and follows the default locale, so 0.25 prints as
        // 25 with that locale's percent sign.
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(0);
        return nf.format(temp);
    }

    private void setTitle(String title) {
        tipTx.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Any click, including on the cancel button, only closes the dialog. Nothing here stops a
        // download that is still running.
        dialog.dismiss();
    }
}
