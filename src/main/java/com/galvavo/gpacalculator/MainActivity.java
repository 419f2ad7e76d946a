/*
 * Turns marks and credit hours for six subjects into a GPA on one Android screen. A single text
 * watcher listens to all twelve input fields. On every edit it recomputes each subject's grade
 * point and quality point (grade point times credits), writes them into per-subject views, and
 * keeps them in fields. The GPA button reads those fields and divides the summed quality points by
 * the summed credits of the subjects it keeps. It also adds to a running "points" total in private
 * shared preferences. The options menu opens a how-to screen, a share chooser or a web page.
 */
package com.galvavo.gpacalculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View references, all looked up in onCreate; they stay null until setContentView has run
     * there.
     */
    public Button gpaFinalButton, clearButton;
    public EditText subject1Marks, subject2Marks, subject3Marks, subject4Marks, subject5Marks;
    public EditText subject6Marks, subject1Credits, subject2Credits, subject3Credits, subject4Credits, subject5Credits, subject6Credits;
    public TextView subject1Gp, subject2Gp, subject3Gp, subject4Gp, subject5Gp, subject6Gp;
    public TextView subject1Value, subject2Value, subject3Value, subject4Value, subject5Value, subject6Value, gpaFinalView;
    public TextView infoTextView;
    public Toolbar toolbar;
    public TextWatcher textWatcher;
    /**
     * Stays true from construction until onCreate runs; onClick reads it to decide whether to
     * apply the preferences edit.
     */
    public boolean beforeCreate = true;
    /**
     * Parsed integer credits and marks per subject, refreshed by the text watcher on every edit.
     * An empty field is stored as 0. The marks fields start null because the constructor only
     * initialises credits.
     */
    public Integer credits1, credits2, credits3, credits4, credits5, credits6, marks1Number, marks2Number, marks3Number;
    public Integer marks4Number, marks5Number, marks6Number;
    /**
     * Grade points read back from the subject value views after the watcher writes them, on the
     * scale gradePointFor produces, from 0 to 4.
     */
    public Float gradePoint1, gradePoint2, gradePoint3, gradePoint4, gradePoint5, gradePoint6;
    /**
     * Quality point per subject, grade point times credits. A value of 0 is how onClick decides a
     * subject is left out of the GPA.
     */
    public Float qualityPoints1, qualityPoints2, qualityPoints3, qualityPoints4, qualityPoints5, qualityPoints6;

    /**
     * Starts credits, grade points and quality points at 0 so a GPA press before any edit compares
     * real numbers instead of unboxing null. Every quality point is then 0, which matches none of
     * the onClick branches, so nothing is shown.
     */
    public MainActivity() {

        this.credits1 = 0;
        this.credits2 = 0;
        this.credits3 = 0;
        this.credits4 = 0;
        this.credits5 = 0;
        this.credits6 = 0;
        this.gradePoint1 = 0.0f;
        this.gradePoint2 = 0.0f;
        this.gradePoint3 = 0.0f;
        this.gradePoint4 = 0.0f;
        this.gradePoint5 = 0.0f;
        this.gradePoint6 = 0.0f;
        this.qualityPoints1 = 0.0f;
        this.qualityPoints2 = 0.0f;
        this.qualityPoints3 = 0.0f;
        this.qualityPoints4 = 0.0f;
        this.qualityPoints5 = 0.0f;
        this.qualityPoints6 = 0.0f;

    }

    /**
     * Maps an empty credits field to 0 and otherwise parses the text as a decimal integer. Text
     * that is not an integer makes Integer.valueOf throw NumberFormatException, which would escape
     * from the text watcher.
     */
    public final Integer parseCredits(String creditsString) {
        Integer credits;
        if (creditsString.equals("")) {

            credits = 0;
        } else {
            credits = Integer.valueOf(creditsString);
        }
        return credits;
    }

    /**
     * Looks up the grade point for a whole-number mark. Marks from 85 to 100 give 4.0, and marks
     * from 50 to 84 come from the table below. Anything else returns the initial 0.0, which then
     * zeroes that subject's quality point.
     */
    public final Float gradePointFor(int inputMarks) {
        Float gradePoint = 0.0f;
        if (String.valueOf(inputMarks).equals("")) {

            gradePoint = 0.0f;

        } else {

            // Marks from 0 to 49 fail this test and keep 0.0. Negative marks pass it but then
            // match neither the range test nor any case, so they also end at 0.0, as do marks
            // above 100.
            if (inputMarks < 0 || inputMarks >= 50) {

                // Covers 85 to 100 inclusive with a flat 4.0.
                if (inputMarks < 101 && inputMarks > 84) {

                    gradePoint = 4f;

                } else {


                    // Mostly one tenth of a point per mark from 1.0 at 50, with some neighbouring
                    // marks sharing a value. For example, 64 and 65 both give 2.4, 72 gives 3.0,
                    // and 84 gives 3.9. A mark with no case leaves gradePoint at 0.0.
                    switch (inputMarks) {


                        case 50:

                            gradePoint = 1f;
                            break;

                        case 51:
                            gradePoint = 1.1f;
                            break;
                        case 52:
                            gradePoint = 1.2f;
                            break;
                        case 53:
                            gradePoint = 1.3f;
                            break;
                        case 54:
                            gradePoint = 1.4f;
                            break;
                        case 55:
                            gradePoint = 1.5f;
                            break;
                        case 56:
                            gradePoint = 1.6f;
                            break;
                        case 57:
                            gradePoint = 1.7f;
                            break;
                        case 58:
                            gradePoint = 1.8f;
                            break;
                        case 59:
                            gradePoint = 1.9f;
                            break;
                        case 60:
                            gradePoint = 2f;
                            break;
                        case 61:
                            gradePoint = 2.1f;
                            break;
                        case 62:
                            gradePoint = 2.2f;
                            break;
                        case 63:
                            gradePoint = 2.3f;
                            break;
                        case 64:
                            gradePoint = 2.4f;
                            break;
                        case 65:
                            gradePoint = 2.4f;
                            break;
                        case 66:
                            gradePoint = 2.5f;
                            break;
                        case 67:
                            gradePoint = 2.5f;
                            break;
                        case 68:
                            gradePoint = 2.6f;
                            break;
                        case 69:
                            gradePoint = 2.7f;
                            break;
                        case 70:
                            gradePoint = 2.8f;
                            break;
                        case 71:
                            gradePoint = 2.9f;
                            break;
                        case 72:
                            gradePoint = 3f;
                            break;
                        case 73:
                            gradePoint = 3.1f;
                            break;
                        case 74:
                            gradePoint = 3.2f;
                            break;
                        case 75:
                            gradePoint = 3.2f;
                            break;
                        case 76:
                            gradePoint = 3.3f;
                            break;
                        case 77:
                            gradePoint = 3.3f;
                            break;
                        case 78:
                            gradePoint = 3.4f;
                            break;
                        case 79:
                            gradePoint = 3.4f;
                            break;
                        case 80:
                            gradePoint = 3.5f;
                            break;
                        case 81:
                            gradePoint = 3.6f;
                            break;
                        case 82:
                            gradePoint = 3.7f;
                            break;
                        case 83:
                            gradePoint = 3.8f;
                            break;
                        case 84:
                            gradePoint = 3.9f;
                            break;
                        case 85:
                            gradePoint = 4f;
                            break;

                    }

                }
            }

        }
        return gradePoint;
    }

    /**
     * Same rule as parseCredits, for the marks fields: an empty field becomes 0 and other text
     * must parse as an integer. A blank marks field therefore reaches gradePointFor as 0, which
     * scores 0.0.
     */
    public final Integer parseMarks(String marksString) {
        Integer marks;
        if (marksString.equals("")) {
            marks = 0;
        } else {
            marks = Integer.valueOf(marksString);
        }
        return marks;
    }

    /**
     * Parses the text that the watcher just wrote into a subject value view, such as "3.2", back
     * into a Float. An empty string gives 0.0.
     */
    public final Float parseGradePoint(String gradePointString) {
        Float gradePoint;
        if (gradePointString.equals("")) {
            gradePoint = 0.0f;
        } else {
            gradePoint = Float.valueOf(gradePointString);
        }
        return gradePoint;
    }


    /**
     * getCurrentFocus returns null when no view in the window has focus, so the keyboard is hidden
     * only when there is a focused view whose window token can be passed.
     */
    public final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view
                    .getWindowToken(), 0);
        }

    }

    /**
     * Handles the two buttons, which are the only views onCreate registers this listener on. Both
     * branches first hide the keyboard so the result area is visible.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                hideKeyboard();
                // Clearing each field fires the text watcher, which recomputes every grade and
                // quality point to 0, so a later GPA press sees an empty form.
                subject1Marks.getText().clear();
                subject2Marks.getText().clear();
                subject3Marks.getText().clear();
                subject4Marks.getText().clear();
                subject5Marks.getText().clear();
                subject6Marks.getText().clear();
                subject1Credits.getText().clear();
                subject2Credits.getText().clear();
                subject3Credits.getText().clear();
                subject4Credits.getText().clear();
                subject5Credits.getText().clear();
                subject6Credits.getText().clear();
                gpaFinalView.setText("");
                infoTextView.setText("");
                break;
            case R.id.btn_gpa_final:

                // Each GPA press starts by clearing the previous result and note, then restores
                // the result view's text size and white background, so these are reset even when
                // no branch below writes a value.
                hideKeyboard();

                infoTextView.setText("");
                gpaFinalView.setText("");
                gpaFinalView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                gpaFinalView.setBackgroundColor(Color.WHITE);
                // Private preferences file holding one float, "points", which GPA presses add to.
                final SharedPreferences preferences = getApplicationContext().getSharedPreferences("myprefs", MODE_PRIVATE);
                // The editor is created on every press, but its changes are only written when
                // apply is called at the end of this branch.
                @SuppressLint("CommitPrefEdits")
                final SharedPreferences.Editor editor = preferences.edit();

                // Holds this press's increment, which is then replaced by the stored total plus
                // that increment.
                Float points = 0.0f;

                // Each branch is keyed on which quality points are zero. A subject with zero
                // quality points (empty marks, marks outside 50 to 100, or zero credits) is left
                // out of both the numerator and the credit sum. Only the patterns listed here
                // produce a result. Any other mix, such as #2 and #4 both zero, leaves both
                // views empty, as cleared above, so no earlier result is left on screen.
                if (qualityPoints1 != 0 && (qualityPoints2.floatValue()) != 0 && (qualityPoints3.floatValue()) !=
                        0 && (qualityPoints4.floatValue()) != 0 && (qualityPoints5.floatValue()) != 0 && (qualityPoints6.floatValue()) != 0) {

                    points = 5f;
                    // All six subjects count. For example, each at 3 credits with quality points
                    // 12, 9, 6, 10.5, 3 and 12 gives 52.5 / 18, about 2.9167. Float over an
                    // Integer sum is float division, so the text is the float's decimal form.
                    gpaFinalView.setText
                            (String.valueOf(((qualityPoints1 + qualityPoints2 + qualityPoints3 + qualityPoints4 + qualityPoints5 + qualityPoints6)
                                    / (credits1 + credits2 + credits3 + credits4 + credits5 + credits6))));

                    // Reads the stored total (0 if absent) and adds 5. A stored 10 becomes 15 once
                    // apply runs below.
                    points = preferences.getFloat("points", 0f) + points;
                    editor.putFloat("points", points);

                } else if ((qualityPoints1.floatValue()) != 0 && (qualityPoints2.floatValue()) != 0 && (qualityPoints3.floatValue()) !=
                        0 && (qualityPoints4.floatValue()) != 0 && (qualityPoints5.floatValue()) != 0 && (qualityPoints6.floatValue()) == 0) {

                    // Only subject 6 has a zero quality point, so its credits are also dropped
                    // from the divisor. Five subjects at 3 credits with quality points 12, 9, 6,
                    // 10.5 and 3 give 40.5 / 15 = 2.7.
                    points = 5f;
                    gpaFinalView.setText
                            (String.valueOf(((qualityPoints1 + qualityPoints2 + qualityPoints3 + qualityPoints4 + qualityPoints5)
                                    / (credits1 + credits2 + credits3 + credits4 + credits5))));
                    infoTextView.setText("ignored subject[s]: #6");

                    points = preferences.getFloat("points", 0f) + points;
                    editor.putFloat("points", points);

                } else if ((qualityPoints1.floatValue()) != 0 && (qualityPoints2.floatValue()) != 0 && (qualityPoints3.floatValue()) !=
                        0 && (qualityPoints4.floatValue()) != 0 && (qualityPoints5.floatValue()) == 0 && (qualityPoints6.floatValue()) != 0) {

                    // Same pattern as above, with subject 5 left out of both sums and named in the
                    // note.
                    points = 5f;
                    gpaFinalView.setText
                            (String.valueOf(((qualityPoints1 + qualityPoints2 + qualityPoints3 + qualityPoints4 + qualityPoints6)
                                    / (credits1 + credits2 + credits3 + credits4 + credits6))));
                    infoTextView.setText("ignored subject[s]: #5");

                    points = preferences.getFloat("points", 0f) + points;
                    editor.putFloat("points", points);

                } else if ((qualityPoints1.floatValue()) != 0 && (qualityPoints2.floatValue()) != 0 && (qualityPoints3.floatValue()) !=
                        0 && (qualityPoints4.floatValue()) == 0 && (qualityPoints5.floatValue()) != 0 && (qualityPoints6.floatValue()) != 0) {

                    // Subject 4 alone is zero, so it is left out of both sums.
                    points = 5f;
                    gpaFinalView.setText
                            (String.valueOf(((qualityPoints1 + qualityPoints2 + qualityPoints3 + qualityPoints5 + qualityPoints6)
                                    / (credits1 + credits2 + credits3 + credits5 + credits6))));
                    infoTextView.setText("ignored subject[s]: #4");

                    points = preferences.getFloat("points", 0f) + points;
                    editor.putFloat("points", points);

                } else if ((qualityPoints1.floatValue()) != 0 && (qualityPoints2.floatValue()) != 0 && (qualityPoints3.floatValue()) ==
                        0 && (qualityPoints4.floatValue()) != 0 && (qualityPoints5.floatValue()) != 0 && (qualityPoints6.floatValue()) != 0) {

                    // Subject 3 alone is zero, so it is left out of both sums.
                    points = 5f;
                    gpaFinalView.setText
                            (String.valueOf(((qualityPoints1 + qualityPoints2 + qualityPoints4 + qualityPoints5 + qualityPoints6)
                                    / (credits1 + credits2 + credits4 + credits5 + credits6))));
                    infoTextView.setText("ignored subject[s]: #3");

                    points = preferences.getFloat("points", 0f) + points;
                    editor.putFloat("points", points);

                } else if ((qualityPoints1.floatValue()) != 0 && (qualityPoints2.floatValue()) == 0 && (qualityPoints3.floatValue()) !=
                        0 && (qualityPoints4.floatValue()) != 0 && (qualityPoints5.floatValue()) != 0 && (qualityPoints6.floatValue()) != 0) {

                    // Subject 2 alone is zero; only the order of the credit terms differs, and
                    // that does not change the sum.
                    points = 5f;
                    gpaFinalView.setText
                            (String.valueOf(((qualityPoints1 + qualityPoints3 + qualityPoints4 + qualityPoints5 + qualityPoints6)
                                    / (credits3 + credits1 + credits4 + credits5 + credits6))));
                    infoTextView.setText("ignored subject[s]: #2");

                    points = preferences.getFloat("points", 0f) + points;
                    editor.putFloat("points", points);

                } else if ((qualityPoints1).floatValue() == 0 && (qualityPoints2.floatValue()) != 0 && (qualityPoints3.floatValue
                        ()) !=
                        0 && (qualityPoints4.floatValue()) != 0 && (qualityPoints5.floatValue()) != 0 && (qualityPoints6.floatValue()) != 0) {

                    // Subject 1 alone is zero; the remaining five are summed in a different order
                    // with the same result.
                    points = 5f;
                    gpaFinalView.setText
                            (String.valueOf(((qualityPoints6 + qualityPoints2 + qualityPoints3 + qualityPoints4 + qualityPoints5)
                                    / (credits6 + credits2 + credits3 + credits4 + credits5))));
                    infoTextView.setText("ignored subject[s]: #1");

                    points = preferences.getFloat("points", 0f) + points;
                    editor.putFloat("points", points);

                } else if ((qualityPoints1).floatValue() != 0 && (qualityPoints2.floatValue()) != 0 && (qualityPoints3.floatValue
                        ()) !=
                        0 && (qualityPoints4.floatValue()) != 0 && (qualityPoints5.floatValue()) == 0 && (qualityPoints6.floatValue()) == 0) {

                    // Subjects 1 to 4 count and 5 and 6 are zero. This branch adds 4 to the stored
                    // total instead of 5, and sets the increment only after the result is shown.
                    gpaFinalView.setText
                            (String.valueOf(((qualityPoints1 + qualityPoints2 + qualityPoints3 + qualityPoints4) / (credits1 + credits2 + credits3 + credits4))));
                    infoTextView.setText("ignored subject[s]: #6, #5");

                    points = 4f;
                    points = preferences.getFloat("points", 0f) + points;
                    editor.putFloat("points", points);

                } else if ((qualityPoints1).floatValue() != 0.0 && (qualityPoints2.floatValue()) != 0 && (qualityPoints3.floatValue
                        ()) !=
                        0 && (qualityPoints4.floatValue()) == 0 && (qualityPoints5.floatValue()) == 0 && (qualityPoints6.floatValue()) == 0) {

                    // Subjects 1 to 3 count. This branch and the two after it change nothing in
                    // the editor, so the stored total stays as it was.
                    gpaFinalView.setText
                            (String.valueOf(((qualityPoints1 + qualityPoints2 + qualityPoints3) / (credits1 + credits2 + credits3))));
                    infoTextView.setText("ignored subject[s]: #6, #5, #4");

                } else if ((qualityPoints1).floatValue() != 0 && (qualityPoints2.floatValue()) != 0 && (qualityPoints3.floatValue
                        ()) ==
                        0 && (qualityPoints4.floatValue()) == 0 && (qualityPoints5.floatValue()) == 0 && (qualityPoints6.floatValue()) == 0) {

                    // Only subjects 1 and 2 count, so the GPA is their combined quality points
                    // over their combined credits.
                    gpaFinalView.setText
                            (String.valueOf(((qualityPoints1 + qualityPoints2) / (credits1 + credits2))));
                    infoTextView.setText("ignored subject[s]: #6, #5, #4, #3");

                } else if ((qualityPoints1).floatValue() != 0 && (qualityPoints2.floatValue()) == 0 && (qualityPoints3.floatValue
                        ()) ==
                        0 && (qualityPoints4.floatValue()) == 0 && (qualityPoints5.floatValue()) == 0 && (qualityPoints6.floatValue()) == 0) {

                    // Only subject 1 counts, so the result equals its grade point. For example,
                    // 9.0 / 3 gives 3.0.
                    gpaFinalView.setText
                            (String.valueOf(((qualityPoints1) / (credits1))));
                    infoTextView.setText("ignored subject[s]: #6, #5, #4, #3, #2");

                }
                // onCreate sets beforeCreate to false before any listener is attached, so by the
                // time a button can be clicked this apply runs and persists the edit made above.
                if (!beforeCreate) editor.apply();

        }
    }

    /**
     * Builds the screen, looks up every view, and registers the click listener and the shared text
     * watcher. beforeCreate is cleared right after the layout is set, before any listener exists.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        beforeCreate = false;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        infoTextView = (TextView) findViewById(R.id.infoTextView);
        gpaFinalButton = (Button) findViewById(R.id.btn_gpa_final);
        clearButton = (Button) findViewById(R.id.btn_clear);
        gpaFinalView = (TextView) findViewById(R.id.gpa_final);

        subject1Credits = (EditText) findViewById(R.id.subject1_ch);
        subject2Credits = (EditText) findViewById(R.id.subject2_ch);
        subject3Credits = (EditText) findViewById(R.id.subject3_ch);
        subject4Credits = (EditText) findViewById(R.id.subject4_ch);
        subject5Credits = (EditText) findViewById(R.id.subject5_ch);
        subject6Credits = (EditText) findViewById(R.id.subject6_ch);

        subject1Marks = (EditText) findViewById(R.id.subject1_marks);
        subject2Marks = (EditText) findViewById(R.id.subject2_marks);
        subject3Marks = (EditText) findViewById(R.id.subject3_marks);
        subject4Marks = (EditText) findViewById(R.id.subject4_marks);
        subject5Marks = (EditText) findViewById(R.id.subject5_marks);
        subject6Marks = (EditText) findViewById(R.id.subject6_marks);

        subject1Value = (TextView) findViewById((R.id.subject1_value));
        subject2Value = (TextView) findViewById((R.id.subject2_value));
        subject3Value = (TextView) findViewById((R.id.subject3_value));
        subject4Value = (TextView) findViewById((R.id.subject4_value));
        subject5Value = (TextView) findViewById((R.id.subject5_value));
        subject6Value = (TextView) findViewById((R.id.subject6_value));

        subject1Gp = (TextView) findViewById(R.id.subject1_gp);
        subject2Gp = (TextView) findViewById(R.id.subject2_gp);
        subject3Gp = (TextView) findViewById(R.id.subject3_gp);
        subject4Gp = (TextView) findViewById(R.id.subject4_gp);
        subject5Gp = (TextView) findViewById(R.id.subject5_gp);
        subject6Gp = (TextView) findViewById(R.id.subject6_gp);

        // The toolbar becomes the action bar, which is where onCreateOptionsMenu puts the menu.
        setSupportActionBar(toolbar);

        gpaFinalButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);


        // One watcher instance serves all twelve fields. onTextChanged ignores which field changed
        // and recomputes all six subjects each time.
        this.textWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {

                // Each marks field is parsed and passed through gradePointFor, and the result text
                // goes into that subject's value view. The next block reads those views back, so
                // these writes must come first.
                marks1Number = parseMarks(String.valueOf(subject1Marks.getText()));
                marks2Number = parseMarks(String.valueOf(subject2Marks.getText()));
                marks3Number = parseMarks(String.valueOf(subject3Marks.getText()));
                marks4Number = parseMarks(String.valueOf(subject4Marks.getText()));
                marks5Number = parseMarks(String.valueOf(subject5Marks.getText()));
                marks6Number = parseMarks(String.valueOf(subject6Marks.getText()));
                subject1Value.setText(String.valueOf(gradePointFor(marks1Number)));
                subject2Value.setText(String.valueOf(gradePointFor(marks2Number)));
                subject3Value.setText(String.valueOf(gradePointFor(marks3Number)));
                subject4Value.setText(String.valueOf(gradePointFor(marks4Number)));
                subject5Value.setText(String.valueOf(gradePointFor(marks5Number)));
                subject6Value.setText(String.valueOf(gradePointFor(marks6Number)));

                // Credits are re-read from all six fields on every keystroke, so the fields always
                // match the current text.
                credits1 = parseCredits(subject1Credits.getText().toString());
                credits2 = parseCredits(subject2Credits.getText().toString());
                credits3 = parseCredits(subject3Credits.getText().toString());
                credits4 = parseCredits(subject4Credits.getText().toString());
                credits5 = parseCredits(subject5Credits.getText().toString());
                credits6 = parseCredits(subject6Credits.getText().toString());

                // Grade points come back from the value views just written, as Floats rather than
                // the gradePointFor results directly.
                gradePoint1 = parseGradePoint(subject1Value.getText().toString());
                gradePoint2 = parseGradePoint(subject2Value.getText().toString());
                gradePoint3 = parseGradePoint(subject3Value.getText().toString());
                gradePoint4 = parseGradePoint(subject4Value.getText().toString());
                gradePoint5 = parseGradePoint(subject5Value.getText().toString());
                gradePoint6 = parseGradePoint(subject6Value.getText().toString());

                // Quality point = grade point times credits. For example, mark 72 gives 3.0, and
                // with 3 credits that is 9.0. Zero credits or an out-of-range mark makes it 0, so
                // the subject is ignored on the GPA press.
                qualityPoints1 = gradePoint1 * credits1;
                qualityPoints2 = gradePoint2 * credits2;
                qualityPoints3 = gradePoint3 * credits3;
                qualityPoints4 = gradePoint4 * credits4;
                qualityPoints5 = gradePoint5 * credits5;
                qualityPoints6 = gradePoint6 * credits6;

                // Shows the same product as the quality point fields in each subject's result
                // view.
                subject1Gp.setText(String.valueOf(gradePoint1 * credits1));
                subject2Gp.setText(String.valueOf(gradePoint2 * credits2));
                subject3Gp.setText(String.valueOf(gradePoint3 * credits3));
                subject4Gp.setText(String.valueOf(gradePoint4 * credits4));
                subject5Gp.setText(String.valueOf(gradePoint5 * credits5));
                subject6Gp.setText(String.valueOf(gradePoint6 * credits6));

            }

            // Moves focus from a credits field to the marks field of the same subject as soon as
            // that credits field holds non-blank text. Because this runs on every change, the
            // first digit typed into a credits field already moves focus.
            public void afterTextChanged(Editable text) {

                EditText nextField;

                // The watcher is shared, so the changed field is found by comparing the Editable
                // it received with each credits field's editable by identity.
                if (subject1Credits.getEditableText() == text &&
                        !subject1Credits.getText().toString().trim().equals("")) {
                    nextField = subject1Marks;
                } else if (subject2Credits.getEditableText() == text &&
                        !subject2Credits.getText().toString().trim().equals("")) {
                    nextField = subject2Marks;
                } else if (subject3Credits.getEditableText() == text &&
                        !subject3Credits.getText().toString().trim().equals("")) {
                    nextField = subject3Marks;
                } else if (subject4Credits.getEditableText() == text &&
                        !subject4Credits.getText().toString().trim().equals("")) {
                    nextField = subject4Marks;
                } else if (subject5Credits.getEditableText() == text &&
                        !subject5Credits.getText().toString().trim().equals("")) {
                    nextField = subject5Marks;
                } else if (subject6Credits.getEditableText() == text &&
                        !subject6Credits.getText().toString().trim().equals("")) {
                    nextField = subject6Marks;
                } else return;


                nextField.requestFocus();


            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

        };

        // The same watcher goes on all twelve fields, so editing any one of them refreshes every
        // subject.
        subject1Credits.addTextChangedListener(this.textWatcher);
        subject2Credits.addTextChangedListener(this.textWatcher);
        subject3Credits.addTextChangedListener(this.textWatcher);
        subject4Credits.addTextChangedListener(this.textWatcher);
        subject5Credits.addTextChangedListener(this.textWatcher);
        subject6Credits.addTextChangedListener(this.textWatcher);

        subject1Marks.addTextChangedListener(this.textWatcher);
        subject2Marks.addTextChangedListener(this.textWatcher);
        subject3Marks.addTextChangedListener(this.textWatcher);
        subject4Marks.addTextChangedListener(this.textWatcher);
        subject5Marks.addTextChangedListener(this.textWatcher);
        subject6Marks.addTextChangedListener(this.textWatcher);


    }

    /**
     * Inflates the menu resource into the action bar; returning true makes the menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Each case that builds an intent breaks out to the shared startActivity call below. The
     * settings item and any unknown id return early without starting anything.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.howto:
                intent = new Intent(this, ActivityHowto.class);
                break;

            // Builds a plain-text send intent carrying the share string and wraps it in a system
            // chooser, so the user picks the target app.
            case R.id.share:
                String shareBody = getString(R.string.shareAppString);
                intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                intent.setType("text/plain");
                intent = Intent.createChooser(intent, "share via...");
                break;
            case R.id.setting:
                Toast.makeText(this, "Settings will be added in the next update, insha Allah", Toast.LENGTH_SHORT).show();
                return true;

            // Opens the privacy page with an ACTION_VIEW intent, which the system hands to an app
            // that can show the web address.
            case R.id.privacy:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://apps.example/privacy-policy.html"));
                break;


            default:
                return true;
        }
        startActivity(intent);
        return true;
    }


}
