/*
 * Shows an A–Z index plus a "#" entry, lets the user tap one, and hands the chosen character back
 * to the activity that started it for a result. onCreate reads the "biggerText" flag from the
 * "PREFS" preferences to pick one of two text sizes. It then greys out and disables all 27
 * entries. It re-enables and recolours only those whose character appears in the "letters" string
 * extra of the starting intent, so only those can be tapped. A tap goes through performSearch,
 * which stores the character under the "letter" extra, sets RESULT_OK and closes the activity.
 */
package com.bridaro.simplelauncher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Keeps no state beyond its view references and the size flag, and sets everything up in onCreate.
 * performSearch is the only place that sets a result.
 */
public class JumpActivity extends AppCompatActivity {

    /**
     * One TextView per letter, bound in onCreate to the view ID with the same suffix. Each is
     * touched by four passes: size, colour, enabled state and click listener.
     */
    TextView tv_a, tv_b, tv_c, tv_d, tv_e, tv_f, tv_g, tv_h, tv_i, tv_j, tv_k, tv_l, tv_m, tv_n, tv_o, tv_p, tv_q, tv_r, tv_s, tv_t, tv_u, tv_v, tv_w, tv_x, tv_y, tv_z;
    /**
     * Entry for the "#" character; it goes through every pass the letter entries do and returns
     * "#" when tapped.
     */
    TextView tv_number;

    /**
     * Copied once from preferences in onCreate. It only chooses between the two dimension
     * resources and is not read again afterwards.
     */
    boolean biggerText;

    /**
     * Steps run in a fixed order: inflate, bind, size, dim and disable all, enable the characters
     * present, attach listeners. Enabling must come after the blanket disable, or the disable
     * would undo it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below; without a view hierarchy
        // every lookup would return null.
        setContentView(R.layout.activity_jump);

        // Reads the "biggerText" key from the private "PREFS" file; if the key has never been
        // stored, getBoolean yields the false default and the normal size is used.
        SharedPreferences preferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        biggerText = preferences.getBoolean("biggerText", false);

        // Each ID must exist in activity_jump, otherwise findViewById returns null and the first
        // setTextSize call on that field throws.
        tv_a = findViewById(R.id.tv_a);
        tv_b = findViewById(R.id.tv_b);
        tv_c = findViewById(R.id.tv_c);
        tv_d = findViewById(R.id.tv_d);
        tv_e = findViewById(R.id.tv_e);
        tv_f = findViewById(R.id.tv_f);
        tv_g = findViewById(R.id.tv_g);
        tv_h = findViewById(R.id.tv_h);
        tv_i = findViewById(R.id.tv_i);
        tv_j = findViewById(R.id.tv_j);
        tv_k = findViewById(R.id.tv_k);
        tv_l = findViewById(R.id.tv_l);
        tv_m = findViewById(R.id.tv_m);
        tv_n = findViewById(R.id.tv_n);
        tv_o = findViewById(R.id.tv_o);
        tv_p = findViewById(R.id.tv_p);
        tv_q = findViewById(R.id.tv_q);
        tv_r = findViewById(R.id.tv_r);
        tv_s = findViewById(R.id.tv_s);
        tv_t = findViewById(R.id.tv_t);
        tv_u = findViewById(R.id.tv_u);
        tv_v = findViewById(R.id.tv_v);
        tv_w = findViewById(R.id.tv_w);
        tv_x = findViewById(R.id.tv_x);
        tv_y = findViewById(R.id.tv_y);
        tv_z = findViewById(R.id.tv_z);
        // Bound last, the "#" entry is the 27th view and shares every later step with the letters.
        tv_number = findViewById(R.id.tv_number);

        // getDimension returns the resource already converted to pixels for this screen, so the
        // size is applied with COMPLEX_UNIT_PX; passing it as sp or dp would scale it a second
        // time. For example, a 20sp resource on a density-2 screen with default font scale yields
        // 40.0, which is applied as 40 px.
        if (biggerText){
            tv_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_b.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_c.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_e.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_f.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_g.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_h.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_i.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_j.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_k.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_l.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_m.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_n.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_o.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_p.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_q.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_r.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_s.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_t.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_u.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_w.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_x.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_y.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            tv_z.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
            // The "#" entry follows the same size choice as the letters.
            tv_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSizeBigger));
        }
        else {
            // Default path, also taken when the preference was never stored; applies itemTextSize
            // in pixels the same way as the branch above.
            tv_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_b.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_c.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_d.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_e.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_f.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_g.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_h.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_i.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_j.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_k.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_l.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_m.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_n.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_o.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_p.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_q.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_r.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_s.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_t.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_u.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_w.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_x.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_y.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_z.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
            tv_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.itemTextSize));
        }

        // Every entry first gets colorTextSecondary. Entries whose character is present are
        // switched to colorText further down, so the secondary colour marks an entry whose
        // character is absent from the "letters" extra.
        tv_a.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_b.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_c.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_d.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_e.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_f.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_g.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_h.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_i.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_j.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_k.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_l.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_m.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_n.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_o.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_p.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_q.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_r.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_s.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_t.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_u.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_v.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_w.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_x.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_y.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_z.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));
        tv_number.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextSecondary));

        // A disabled view still receives touches but does not fire its click listener, so the
        // listeners attached below run only for entries re-enabled by the checks that follow.
        tv_a.setEnabled(false);
        tv_b.setEnabled(false);
        tv_c.setEnabled(false);
        tv_d.setEnabled(false);
        tv_e.setEnabled(false);
        tv_f.setEnabled(false);
        tv_g.setEnabled(false);
        tv_h.setEnabled(false);
        tv_i.setEnabled(false);
        tv_j.setEnabled(false);
        tv_k.setEnabled(false);
        tv_l.setEnabled(false);
        tv_m.setEnabled(false);
        tv_n.setEnabled(false);
        tv_o.setEnabled(false);
        tv_p.setEnabled(false);
        tv_q.setEnabled(false);
        tv_r.setEnabled(false);
        tv_s.setEnabled(false);
        tv_t.setEnabled(false);
        tv_u.setEnabled(false);
        tv_v.setEnabled(false);
        tv_w.setEnabled(false);
        tv_x.setEnabled(false);
        tv_y.setEnabled(false);
        tv_z.setEnabled(false);
        // From here on, no entry can fire its listener until one of the contains checks below
        // turns it back on.
        tv_number.setEnabled(false);

        // Holds the characters to enable as one string, for example "ABM#". It is used without a
        // null check, so the starting intent has to carry this extra.
        String initials = getIntent().getStringExtra("letters");

        // Each check is a case-sensitive substring test on a single character, so order and
        // repeats in the string do not matter and lowercase letters enable nothing. Tracing
        // "ABM#": the A, B, M and "#" checks pass, those four entries become enabled with
        // colorText, and the other 23 stay grey and inert.
        if (initials.contains("A")){
            tv_a.setEnabled(true);
            // Restores the primary colour so an enabled entry looks different from the disabled
            // ones set above.
            tv_a.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        // The checks are independent ifs rather than else-ifs, so any number of entries can be
        // enabled at once; an empty string leaves all 27 disabled.
        if (initials.contains("B")){
            tv_b.setEnabled(true);
            tv_b.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("C")){
            tv_c.setEnabled(true);
            tv_c.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("D")){
            tv_d.setEnabled(true);
            tv_d.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("E")){
            tv_e.setEnabled(true);
            tv_e.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("F")){
            tv_f.setEnabled(true);
            tv_f.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("G")){
            tv_g.setEnabled(true);
            tv_g.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("H")){
            tv_h.setEnabled(true);
            tv_h.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("I")){
            tv_i.setEnabled(true);
            tv_i.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("J")){
            tv_j.setEnabled(true);
            tv_j.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("K")){
            tv_k.setEnabled(true);
            tv_k.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("L")){
            tv_l.setEnabled(true);
            tv_l.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("M")){
            tv_m.setEnabled(true);
            tv_m.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("N")){
            tv_n.setEnabled(true);
            tv_n.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("O")){
            tv_o.setEnabled(true);
            tv_o.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("P")){
            tv_p.setEnabled(true);
            tv_p.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("Q")){
            tv_q.setEnabled(true);
            tv_q.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("R")){
            tv_r.setEnabled(true);
            tv_r.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("S")){
            tv_s.setEnabled(true);
            tv_s.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("T")){
            tv_t.setEnabled(true);
            tv_t.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("U")){
            tv_u.setEnabled(true);
            tv_u.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("V")){
            tv_v.setEnabled(true);
            tv_v.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("W")){
            tv_w.setEnabled(true);
            tv_w.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("X")){
            tv_x.setEnabled(true);
            tv_x.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        if (initials.contains("Y")){
            tv_y.setEnabled(true);
            tv_y.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        // Characters other than A–Z and "#", such as digits or spaces, match no check and are
        // ignored.
        if (initials.contains("Z")){
            tv_z.setEnabled(true);
            tv_z.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }
        // The "#" entry is driven by the literal "#" character, the same string its click handler
        // returns, so the value sent in and the value sent back agree.
        if (initials.contains("#")){
            tv_number.setEnabled(true);
            tv_number.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorText));
        }


        // Listeners are attached to all 27 entries regardless of their enabled state; the enabled
        // flag set above decides whether a tap reaches performSearch.
        tv_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same uppercase character that the contains check for this entry
                // tested, so the result carries one of the characters found in the "letters"
                // extra.
                performSearch("A");
            }
        });
        tv_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("B");
            }
        });
        tv_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("C");
            }
        });
        tv_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("D");
            }
        });
        tv_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("E");
            }
        });
        tv_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("F");
            }
        });
        tv_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("G");
            }
        });
        tv_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("H");
            }
        });
        tv_i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("I");
            }
        });
        tv_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("J");
            }
        });
        tv_k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("K");
            }
        });
        tv_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("L");
            }
        });
        tv_m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("M");
            }
        });
        // Each anonymous listener captures only its literal character. Adding an entry means
        // keeping its field, binding, both size lines, colour, disable, contains check and
        // listener in step.
        tv_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("N");
            }
        });
        tv_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("O");
            }
        });
        tv_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("P");
            }
        });
        tv_q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("Q");
            }
        });
        tv_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("R");
            }
        });
        tv_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("S");
            }
        });
        tv_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("T");
            }
        });
        tv_u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("U");
            }
        });
        tv_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("V");
            }
        });
        tv_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("W");
            }
        });
        tv_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("X");
            }
        });
        tv_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("Y");
            }
        });
        tv_z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("Z");
            }
        });
        // Returns "#", so the "letter" extra in the result can be any of A–Z or "#".
        tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch("#");
            }
        });




    }

    /**
     * Builds an otherwise empty result intent carrying the chosen character, marks it RESULT_OK
     * and closes the activity. The starting activity receives it through its result callback with
     * the request code it used.
     */
    private void performSearch(String letter){
        Intent result = new Intent();
        // "letter" is the only extra in the result, and the caller reads the character back under
        // this exact key.
        result.putExtra("letter", letter);
        // setResult must run before finish, because the result is delivered when the activity
        // finishes. Without it the caller sees RESULT_CANCELED with no data.
        setResult(RESULT_OK, result);
        // Finishing right after setting the result closes the index on the first enabled tap and
        // returns control to the starting activity.
        finish();
    }

}
