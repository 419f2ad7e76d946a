/*
 * Drives MainActivity under Robolectric by typing into its six credit and mark fields, pressing
 * its buttons and menu items, and checking the shown grades, GPA, ignored-subjects line, stored
 * points and started intents. Each test gets a fresh activity from startApp. fillForm types the
 * fixed CREDITS and MARKS tables into the form, and the tests recompute the expected GPA from
 * QUALITY_POINTS.
 */
package com.galvavo.gpacalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Marks 85, 72, 60, 50, 100 and 80 give grade points 4.0, 3.0, 2.0, 1.0, 4.0 and 3.5.
    private static final String[] CREDITS = {"4", "3", "2", "1", "3", "2"};
    private static final String[] MARKS = {"85", "72", "60", "50", "100", "80"};
    /**
     * Each entry is credits times grade point, e.g. 2 × 3.5 = 7 for subject 6; together they sum
     * to 49 over 15 credits.
     */
    private static final float[] QUALITY_POINTS = {16f, 9f, 4f, 1f, 12f, 7f};

    private MainActivity activity;
    /**
     * Index i holds subject i + 1's field, matching CREDITS[i] and MARKS[i].
     */
    private EditText[] creditFields;
    private EditText[] marksFields;

    @Before
    public void startApp() {
        // setup() runs the activity through create, start and resume, so its views exist and can
        // take focus.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        creditFields = new EditText[]{activity.subject1Credits, activity.subject2Credits, activity.subject3Credits,
                activity.subject4Credits, activity.subject5Credits, activity.subject6Credits};
        marksFields = new EditText[]{activity.subject1Marks, activity.subject2Marks, activity.subject3Marks,
                activity.subject4Marks, activity.subject5Marks, activity.subject6Marks};
    }

    /** Types each subject's credits and marks; a subject numbered in ignored is left empty. */
    private void fillForm(int... ignored) {
        for (int i = 0; i < 6; i++) {
            // Subjects are numbered from 1, so index i is subject i + 1; with no ignored numbers
            // every field is filled.
            boolean empty = isIgnored(ignored, i + 1);
            creditFields[i].setText(empty ? "" : CREDITS[i]);
            marksFields[i].setText(empty ? "" : MARKS[i]);
        }
    }

    private static boolean isIgnored(int[] ignored, int subject) {
        return IntStream.of(ignored).anyMatch(number -> number == subject);
    }

    private float storedPoints() {
        // Reads the "points" float from "myprefs" with a default of 0, so a test that stored
        // nothing reads 0.
        return activity.getSharedPreferences("myprefs", MainActivity.MODE_PRIVATE).getFloat("points", 0f);
    }

    @Test
    public void typingASubjectShowsItsGradeAndQualityPointsAndMovesToItsMarks() {
        // Focus goes to the credits field first so that the expected jump to the marks field after
        // typing can be seen.
        activity.subject1Credits.requestFocus();
        activity.subject1Credits.setText("3");
        assertTrue(activity.subject1Marks.isFocused());
        activity.subject1Marks.setText("72");
        // Mark 72 is expected to give 3.0, and quality points 9.0 are 3 credits × 3.0; both are
        // compared as exact text.
        assertEquals("3.0", activity.subject1Value.getText().toString());
        assertEquals("9.0", activity.subject1Gp.getText().toString());
        assertTrue(activity.subject1Marks.isFocused());

        // Emptying a credits field does not move the focus.
        activity.subject2Credits.requestFocus();
        activity.subject2Credits.setText("");
        assertTrue(activity.subject2Credits.isFocused());
    }

    @Test
    public void gpaOfSixSubjectsIsTheirCreditWeightedAverage() {
        fillForm();
        activity.gpaFinalButton.performClick();
        // Expected GPA is 49 / 15 ≈ 3.2667; the shown text is parsed and compared within 1e-5
        // rather than as a string.
        assertEquals(49f / 15, Float.parseFloat(activity.gpaFinalView.getText().toString()), 1e-5);
        assertEquals("", activity.infoTextView.getText().toString());
        // A full six-subject form is expected to add 5 to the stored points.
        assertEquals(5f, storedPoints(), 0f);
    }

    @Test
    public void eachIgnoredPatternAveragesTheSubjectsLeftAndNamesTheIgnored() {
        // Six single-subject patterns leave five subjects each and {6, 5} leaves four, giving the
        // expected stored total 6 × 5 + 4 = 34; the longer patterns leave three or fewer and add
        // nothing.
        int[][] patterns = {{6}, {5}, {4}, {3}, {2}, {1}, {6, 5}, {6, 5, 4}, {6, 5, 4, 3}, {6, 5, 4, 3, 2}};
        for (int[] ignored : patterns) {
            // Every pass rewrites all twelve fields, so one pattern's empty fields never carry
            // into the next.
            fillForm(ignored);
            float qualityPoints = 0;
            int credits = 0;
            // Names keep the pattern's order, e.g. {6, 5} gives "#6, #5", which must match the
            // info line exactly.
            String names = IntStream.of(ignored).mapToObj(subject -> "#" + subject).collect(Collectors.joining(", "));
            for (int i = 0; i < 6; i++) {
                if (!isIgnored(ignored, i + 1)) {
                    qualityPoints += QUALITY_POINTS[i];
                    credits += Integer.parseInt(CREDITS[i]);
                }
            }
            activity.gpaFinalButton.performClick();
            String gpa = activity.gpaFinalView.getText().toString();
            // For {6}: (49 − 7) / (15 − 2) = 42 / 13 ≈ 3.2308; the names string is the failure
            // message, showing which pattern broke.
            assertEquals(names, qualityPoints / credits, Float.parseFloat(gpa), 1e-5);
            assertEquals("ignored subject[s]: " + names, activity.infoTextView.getText().toString());
        }
        // An unlisted mix gives no result, and the last one does not stay on screen.
        fillForm(2, 4);
        activity.gpaFinalButton.performClick();
        assertEquals("", activity.gpaFinalView.getText().toString());
        // Five or six subjects add 5 to the stored points, four add 4, fewer add none.
        assertEquals(6 * 5f + 4f, storedPoints(), 0f);
    }

    @Test
    public void gpaOnAnEmptyFormChangesNothing() {
        // Nothing has been typed, so the press is expected to leave both result lines blank and
        // store nothing.
        activity.gpaFinalButton.performClick();
        assertEquals("", activity.gpaFinalView.getText().toString());
        assertEquals("", activity.infoTextView.getText().toString());
        assertEquals(0f, storedPoints(), 0f);
    }

    @Test
    public void clearEmptiesTheFieldsTheResultAndTheIgnoredLine() {
        fillForm(6);
        activity.gpaFinalButton.performClick();
        // Pressing GPA first with subject 6 empty fills both the result and the ignored line, so
        // clear has something to empty.
        activity.clearButton.performClick();
        for (int i = 0; i < 6; i++) {
            assertEquals("", creditFields[i].getText().toString());
            assertEquals("", marksFields[i].getText().toString());
        }
        assertEquals("", activity.gpaFinalView.getText().toString());
        assertEquals("", activity.infoTextView.getText().toString());
        // The cleared form counts as empty on the next press.
        activity.gpaFinalButton.performClick();
        assertEquals("", activity.gpaFinalView.getText().toString());
    }

    @Test
    public void gradePointTableEdges() {
        // Marks outside 0..100 give 0, 50 is the first mark worth 1, 84 gives 3.9 and 85 upward
        // give 4; the zero delta demands the exact float.
        assertEquals(0f, activity.gradePointFor(-1), 0f);
        assertEquals(0f, activity.gradePointFor(49), 0f);
        assertEquals(1f, activity.gradePointFor(50), 0f);
        assertEquals(2.4f, activity.gradePointFor(65), 0f);
        assertEquals(3.9f, activity.gradePointFor(84), 0f);
        assertEquals(4f, activity.gradePointFor(85), 0f);
        assertEquals(4f, activity.gradePointFor(100), 0f);
        assertEquals(0f, activity.gradePointFor(101), 0f);
    }

    /**
     * The item must be reported as handled; the result is the next intent the activity started, or
     * null if it started none.
     */
    private Intent select(int itemId) {
        Menu menu = activity.toolbar.getMenu();
        assertTrue(menu.performIdentifierAction(itemId, 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareOffersAChooserWithTheShareText() {
        Intent chooser = select(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.shareAppString), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsShowsANoticeAndStartsNothing() {
        // A null intent shows that the settings item starts no activity and only a toast appears.
        assertNull(select(R.id.setting));
        assertEquals("Settings will be added in the next update, insha Allah", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyOpensThePrivacyPage() {
        Intent view = select(R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://apps.example/privacy-policy.html"), view.getData());
    }

    @Test
    public void howToOpensTheHowToScreenWithItsText() {
        Intent intent = select(R.id.howto);
        assertEquals(ActivityHowto.class.getName(), intent.getComponent().getClassName());
        // The intent from the menu is reused to build the how-to screen as it would be launched.
        ActivityHowto howto = Robolectric.buildActivity(ActivityHowto.class, intent).setup().get();
        ViewGroup content = howto.findViewById(android.R.id.content);
        // Content's first child is the inflated layout root, whose first child is taken to be the
        // text view.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(howto.getString(R.string.howto), text.getText().toString());
        // Also required non-empty, so the equality cannot pass with both sides blank.
        assertFalse(text.getText().toString().isEmpty());
    }
}
