/*
 * Full-screen placeholder shown while the caller waits before an interstitial. It shows centred
 * white text, waits the number of milliseconds passed in the "susan" extra, then finishes with
 * RESULT_OK so the starting activity's onActivityResult can show the ad. The timer started in
 * onCreate is cancelled in onDestroy, so leaving early finishes with the default RESULT_CANCELED
 * and no ad is shown.
 */
package com.White.Tiger.Wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdLoadingActivity extends Activity {

    Bundle extras;
    long waitMillis;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras mean no wait; a missing key also reads as 0 from getLong, so in both
        // cases the timer finishes at once.
        extras = getIntent().getExtras();
        if(extras == null) {
            waitMillis = 0;
        } else {
            waitMillis = extras.getLong("susan");
        }

        // Android requires requestWindowFeature to run before setContentView, so the title removal
        // has to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout rlayout = new RelativeLayout(this);
        TextView loadingText = new TextView(this);

        rlayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        loadingText.setText("Please wait, ad is loading...");
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20f);
        loadingText.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParam.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        rlayout.addView(loadingText,textParam);


        setContentView(rlayout);

        // Waits the requested time, then returns RESULT_OK so the caller shows the ad
        countDownTimer = new CountDownTimer(waitMillis, waitMillis) {

            // The tick interval equals the total wait, so ticks do no work and only onFinish
            // matters.
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Intent output = new Intent();
                // The empty "result" extra only gives the reply an Intent; InterstitialHelper
                // looks only at the request and result codes.
                output.putExtra("result","");
                setResult(RESULT_OK, output);
                finish();
            }

        };
        countDownTimer.start();

    }

    protected void onDestroy() {
        // Cancelling keeps onFinish from firing after the activity is gone, for example when the
        // user backs out, so RESULT_OK is never set in that case.
        countDownTimer.cancel();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }

}
