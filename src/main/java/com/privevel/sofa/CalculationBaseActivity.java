/*
 * Holds the selection state and view wiring for six scoring groups, each a container holding the
 * same row layout, and works out their total. bindViews finds the calculate button and each
 * group's container, then each group binder looks up its rows inside that container, registers
 * this activity as their click listener and sets row titles. A subclass routes row taps to the
 * matching select method, which highlights one row, stores its point value in the group's field
 * and re-checks whether the calculate button is usable. totalScore adds the six fields, which is
 * meaningful only once allSelected holds.
 */
package com.privevel.sofa;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privevel.sofa.customview.NormalFontTextView;

public abstract class CalculationBaseActivity extends ToolBarBaseActivity {
    /**
     * Acts as the calculate button: updateCalculateButton enables it and makes it fully opaque
     * only when all six groups have a choice.
     */
    protected LinearLayout calculationHolder;
    /**
     * Both category headings are filled in bindViews from string resources parsed as HTML.
     */
    protected NormalFontTextView paoCategoryText;
    protected NormalFontTextView palletCategoryText;

    /**
     * Each selected field holds -1 while its group has no choice, otherwise the points of the
     * chosen row: 1 to 4, or 0 for the fifth row of the mean arterial and creatinine groups. The
     * select methods are the only writers, and totalScore adds the raw values, so a leftover -1
     * would pull the total down.
     */
    protected int selectedPao = -1;
    protected int selectedPallet = -1;
    protected int selectedComa = -1;
    protected int selectedBilirubin = -1;
    protected int selectedMeanArterial = -1;
    protected int selectedCreatinine = -1;

    /**
     * Each group container includes the same row layout, so rows share ids such as
     * first_element_holder across groups; looking them up through the container rather than the
     * activity picks the copy that belongs to that group.
     */
    protected LinearLayout paoViewHolder;
    protected LinearLayout palletViewHolder;
    protected LinearLayout comaScaleViewHolder;
    protected LinearLayout bilirubinViewHolder;
    protected LinearLayout meanArterialViewHolder;
    protected LinearLayout creatinineViewHolder;

    /**
     * Five row slots exist per group, but the first four groups hide their fifth slot, so only
     * mean arterial and creatinine offer five choices.
     */
    protected RelativeLayout paoFirstHolder;
    protected RelativeLayout paoSecondHolder;
    protected RelativeLayout paoThirdHolder;
    protected RelativeLayout paoFourthHolder;
    protected RelativeLayout paoFifthHolder;

    /**
     * bindPaoElements looks these up without calling setText, so the first group shows whatever
     * text the row layout itself carries.
     */
    protected NormalFontTextView paoFirstTitle;
    protected NormalFontTextView paoSecondTitle;
    protected NormalFontTextView paoThirdTitle;
    protected NormalFontTextView paoFourthTitle;

    protected RelativeLayout palletFirstHolder;
    protected RelativeLayout palletSecondHolder;
    protected RelativeLayout palletThirdHolder;
    protected RelativeLayout palletFourthHolder;
    protected RelativeLayout palletFifthHolder;

    protected NormalFontTextView palletFirstTitle;
    protected NormalFontTextView palletSecondTitle;
    protected NormalFontTextView palletThirdTitle;
    protected NormalFontTextView palletFourthTitle;

    protected RelativeLayout comaFirstHolder;
    protected RelativeLayout comaSecondHolder;
    protected RelativeLayout comaThirdHolder;
    protected RelativeLayout comaFourthHolder;
    protected RelativeLayout comaFifthHolder;

    protected NormalFontTextView comaFirstTitle;
    protected NormalFontTextView comaSecondTitle;
    protected NormalFontTextView comaThirdTitle;
    protected NormalFontTextView comaFourthTitle;

    protected RelativeLayout meanArterialFirstHolder;
    protected RelativeLayout meanArterialSecondHolder;
    protected RelativeLayout meanArterialThirdHolder;
    protected RelativeLayout meanArterialFourthHolder;
    protected RelativeLayout meanArterialFifthHolder;

    protected NormalFontTextView meanArterialFirstTitle;
    protected NormalFontTextView meanArterialSecondTitle;
    protected NormalFontTextView meanArterialThirdTitle;
    protected NormalFontTextView meanArterialFourthTitle;
    protected NormalFontTextView meanArterialFifthTitle;

    protected RelativeLayout bilirubinFirstHolder;
    protected RelativeLayout bilirubinSecondHolder;
    protected RelativeLayout bilirubinThirdHolder;
    protected RelativeLayout bilirubinFourthHolder;
    protected RelativeLayout bilirubinFifthHolder;

    protected NormalFontTextView bilirubinFirstTitle;
    protected NormalFontTextView bilirubinSecondTitle;
    protected NormalFontTextView bilirubinThirdTitle;
    protected NormalFontTextView bilirubinFourthTitle;

    protected RelativeLayout creatinineFirstHolder;
    protected RelativeLayout creatinineSecondHolder;
    protected RelativeLayout creatinineThirdHolder;
    protected RelativeLayout creatinineFourthHolder;
    protected RelativeLayout creatinineFifthHolder;

    protected NormalFontTextView creatinineFirstTitle;
    protected NormalFontTextView creatinineSecondTitle;
    protected NormalFontTextView creatinineThirdTitle;
    protected NormalFontTextView creatinineFourthTitle;
    protected NormalFontTextView creatinineFifthTitle;

    /**
     * Must run before any group binder, since each one dereferences its container field and would
     * throw if it were still null.
     */
    private void bindViewHolders() {
        paoViewHolder = (LinearLayout) findViewById(R.id.pa0_view_holder);
        palletViewHolder = (LinearLayout) findViewById(R.id.pallet_view_holder);
        comaScaleViewHolder = (LinearLayout) findViewById(R.id.coma_scale_view_holder);
        bilirubinViewHolder = (LinearLayout) findViewById(R.id.bilirubin_view_holder);
        meanArterialViewHolder = (LinearLayout) findViewById(R.id.mean_arterial_view_holder);
        creatinineViewHolder = (LinearLayout) findViewById(R.id.creatinine_view_holder);
    }

    /**
     * Wires the first group's four visible rows to this activity's onClick and hides the fifth,
     * which never gets a listener.
     */
    private void bindPaoElements() {
        paoFirstHolder = (RelativeLayout) paoViewHolder.findViewById(R.id.first_element_holder);
        paoFirstHolder.setOnClickListener(this);
        paoSecondHolder = (RelativeLayout) paoViewHolder.findViewById(R.id.second_element_holder);
        paoSecondHolder.setOnClickListener(this);
        paoThirdHolder = (RelativeLayout) paoViewHolder.findViewById(R.id.third_element_holder);
        paoThirdHolder.setOnClickListener(this);
        paoFourthHolder = (RelativeLayout) paoViewHolder.findViewById(R.id.fourth_element_holder);
        paoFourthHolder.setOnClickListener(this);
        paoFifthHolder = (RelativeLayout) paoViewHolder.findViewById(R.id.fifth_element_holder);
        // Hidden here and never reset by selectPaoOption, so this group's points stay within 1 to
        // 4.
        paoFifthHolder.setVisibility(View.GONE);

        paoFirstTitle = (NormalFontTextView) paoViewHolder.findViewById(R.id.f_element_title);
        paoSecondTitle = (NormalFontTextView) paoViewHolder.findViewById(R.id.s_element_title);
        paoThirdTitle = (NormalFontTextView) paoViewHolder.findViewById(R.id.t_element_title);
        paoFourthTitle = (NormalFontTextView) paoViewHolder.findViewById(R.id.fourth_element_title);
    }

    /**
     * Same wiring as the first group, except that each of the four row titles is replaced by a
     * string resource.
     */
    private void bindPalletElements() {
        palletFirstHolder = (RelativeLayout) palletViewHolder.findViewById(R.id.first_element_holder);
        palletFirstHolder.setOnClickListener(this);
        palletSecondHolder = (RelativeLayout) palletViewHolder.findViewById(R.id.second_element_holder);
        palletSecondHolder.setOnClickListener(this);
        palletThirdHolder = (RelativeLayout) palletViewHolder.findViewById(R.id.third_element_holder);
        palletThirdHolder.setOnClickListener(this);
        palletFourthHolder = (RelativeLayout) palletViewHolder.findViewById(R.id.fourth_element_holder);
        palletFourthHolder.setOnClickListener(this);
        palletFifthHolder = (RelativeLayout) palletViewHolder.findViewById(R.id.fifth_element_holder);
        palletFifthHolder.setVisibility(View.GONE);

        palletFirstTitle = (NormalFontTextView) palletViewHolder.findViewById(R.id.f_element_title);
        // setText overwrites the default text of the shared row layout, which is how one layout
        // serves every group with its own labels.
        palletFirstTitle.setText(getString(R.string._pallet_f));
        palletSecondTitle = (NormalFontTextView) palletViewHolder.findViewById(R.id.s_element_title);
        palletSecondTitle.setText(getString(R.string._pallet_s));
        palletThirdTitle = (NormalFontTextView) palletViewHolder.findViewById(R.id.t_element_title);
        palletThirdTitle.setText(getString(R.string._pallet_t));
        palletFourthTitle = (NormalFontTextView) palletViewHolder.findViewById(R.id.fourth_element_title);
        palletFourthTitle.setText(getString(R.string._pallet_l));
    }

    /**
     * Same pattern for the coma group: four clickable rows titled from resources and a hidden
     * fifth row.
     */
    private void bindComaElements() {
        comaFirstHolder = (RelativeLayout) comaScaleViewHolder.findViewById(R.id.first_element_holder);
        comaFirstHolder.setOnClickListener(this);
        comaSecondHolder = (RelativeLayout) comaScaleViewHolder.findViewById(R.id.second_element_holder);
        comaSecondHolder.setOnClickListener(this);
        comaThirdHolder = (RelativeLayout) comaScaleViewHolder.findViewById(R.id.third_element_holder);
        comaThirdHolder.setOnClickListener(this);
        comaFourthHolder = (RelativeLayout) comaScaleViewHolder.findViewById(R.id.fourth_element_holder);
        comaFourthHolder.setOnClickListener(this);
        comaFifthHolder = (RelativeLayout) comaScaleViewHolder.findViewById(R.id.fifth_element_holder);
        comaFifthHolder.setVisibility(View.GONE);

        comaFirstTitle = (NormalFontTextView) comaScaleViewHolder.findViewById(R.id.f_element_title);
        comaFirstTitle.setText(getString(R.string._coma_f));
        comaSecondTitle = (NormalFontTextView) comaScaleViewHolder.findViewById(R.id.s_element_title);
        comaSecondTitle.setText(getString(R.string._coma_s));
        comaThirdTitle = (NormalFontTextView) comaScaleViewHolder.findViewById(R.id.t_element_title);
        comaThirdTitle.setText(getString(R.string._coma_t));
        comaFourthTitle = (NormalFontTextView) comaScaleViewHolder.findViewById(R.id.fourth_element_title);
        comaFourthTitle.setText(getString(R.string._coma_l));
    }

    /**
     * Same pattern again for the bilirubin group; the subclass maps its rows to points 1 to 4.
     */
    private void bindBilirubinElements() {
        bilirubinFirstHolder = (RelativeLayout) bilirubinViewHolder.findViewById(R.id.first_element_holder);
        bilirubinFirstHolder.setOnClickListener(this);
        bilirubinSecondHolder = (RelativeLayout) bilirubinViewHolder.findViewById(R.id.second_element_holder);
        bilirubinSecondHolder.setOnClickListener(this);
        bilirubinThirdHolder = (RelativeLayout) bilirubinViewHolder.findViewById(R.id.third_element_holder);
        bilirubinThirdHolder.setOnClickListener(this);
        bilirubinFourthHolder = (RelativeLayout) bilirubinViewHolder.findViewById(R.id.fourth_element_holder);
        bilirubinFourthHolder.setOnClickListener(this);
        bilirubinFifthHolder = (RelativeLayout) bilirubinViewHolder.findViewById(R.id.fifth_element_holder);
        bilirubinFifthHolder.setVisibility(View.GONE);

        bilirubinFirstTitle = (NormalFontTextView) bilirubinViewHolder.findViewById(R.id.f_element_title);
        bilirubinFirstTitle.setText(getString(R.string._bilirubin_f));
        bilirubinSecondTitle = (NormalFontTextView) bilirubinViewHolder.findViewById(R.id.s_element_title);
        bilirubinSecondTitle.setText(getString(R.string._bilirubin_s));
        bilirubinThirdTitle = (NormalFontTextView) bilirubinViewHolder.findViewById(R.id.t_element_title);
        bilirubinThirdTitle.setText(getString(R.string._bilirubin_t));
        bilirubinFourthTitle = (NormalFontTextView) bilirubinViewHolder.findViewById(R.id.fourth_element_title);
        bilirubinFourthTitle.setText(getString(R.string._bilirubin_l));
    }

    /**
     * Unlike the first four groups, this one keeps all five rows: the fifth gets a listener and is
     * set visible explicitly, so it shows regardless of the visibility the row layout declares.
     */
    private void bindMeanArterialElements() {
        meanArterialFirstHolder = (RelativeLayout) meanArterialViewHolder.findViewById(R.id.first_element_holder);
        meanArterialFirstHolder.setOnClickListener(this);
        meanArterialSecondHolder = (RelativeLayout) meanArterialViewHolder.findViewById(R.id.second_element_holder);
        meanArterialSecondHolder.setOnClickListener(this);
        meanArterialThirdHolder = (RelativeLayout) meanArterialViewHolder.findViewById(R.id.third_element_holder);
        meanArterialThirdHolder.setOnClickListener(this);
        meanArterialFourthHolder = (RelativeLayout) meanArterialViewHolder.findViewById(R.id.fourth_element_holder);
        meanArterialFourthHolder.setOnClickListener(this);
        meanArterialFifthHolder = (RelativeLayout) meanArterialViewHolder.findViewById(R.id.fifth_element_holder);
        meanArterialFifthHolder.setOnClickListener(this);
        meanArterialFifthHolder.setVisibility(View.VISIBLE);

        meanArterialFirstTitle = (NormalFontTextView) meanArterialViewHolder.findViewById(R.id.f_element_title);
        meanArterialFirstTitle.setText(getString(R.string._mean_s));
        meanArterialSecondTitle = (NormalFontTextView) meanArterialViewHolder.findViewById(R.id.s_element_title);
        meanArterialSecondTitle.setText(getString(R.string._mean_t));
        meanArterialThirdTitle = (NormalFontTextView) meanArterialViewHolder.findViewById(R.id.t_element_title);
        meanArterialThirdTitle.setText(getString(R.string._mean_frs));
        meanArterialFourthTitle = (NormalFontTextView) meanArterialViewHolder.findViewById(R.id.fourth_element_title);
        meanArterialFourthTitle.setText(getString(R.string._mean_l));
        // Titles are set for all five slots here, including fifth_element_title, which the
        // four-row groups never touch.
        meanArterialFifthTitle = (NormalFontTextView) meanArterialViewHolder.findViewById(R.id.fifth_element_title);
        meanArterialFifthTitle.setText(getString(R.string._mean_f));
    }

    /**
     * Mirrors the mean arterial binder: five rows that take clicks, with the fifth forced visible
     * and given a title.
     */
    private void bindCreatinineElements() {
        creatinineFirstHolder = (RelativeLayout) creatinineViewHolder.findViewById(R.id.first_element_holder);
        creatinineFirstHolder.setOnClickListener(this);
        creatinineSecondHolder = (RelativeLayout) creatinineViewHolder.findViewById(R.id.second_element_holder);
        creatinineSecondHolder.setOnClickListener(this);
        creatinineThirdHolder = (RelativeLayout) creatinineViewHolder.findViewById(R.id.third_element_holder);
        creatinineThirdHolder.setOnClickListener(this);
        creatinineFourthHolder = (RelativeLayout) creatinineViewHolder.findViewById(R.id.fourth_element_holder);
        creatinineFourthHolder.setOnClickListener(this);
        creatinineFifthHolder = (RelativeLayout) creatinineViewHolder.findViewById(R.id.fifth_element_holder);
        creatinineFifthHolder.setOnClickListener(this);
        creatinineFifthHolder.setVisibility(View.VISIBLE);

        creatinineFirstTitle = (NormalFontTextView) creatinineViewHolder.findViewById(R.id.f_element_title);
        creatinineFirstTitle.setText(getString(R.string._creatinine_s));
        creatinineSecondTitle = (NormalFontTextView) creatinineViewHolder.findViewById(R.id.s_element_title);
        creatinineSecondTitle.setText(getString(R.string._creatinine_t));
        creatinineThirdTitle = (NormalFontTextView) creatinineViewHolder.findViewById(R.id.t_element_title);
        creatinineThirdTitle.setText(getString(R.string._creatinine_frs));
        creatinineFourthTitle = (NormalFontTextView) creatinineViewHolder.findViewById(R.id.fourth_element_title);
        creatinineFourthTitle.setText(getString(R.string._creatinine_l));
        creatinineFifthTitle = (NormalFontTextView) creatinineViewHolder.findViewById(R.id.fifth_element_title);
        creatinineFifthTitle.setText(getString(R.string._creatinine_f));
    }

    /**
     * True only when every group field differs from -1; updateCalculateButton calls it to decide
     * whether the calculate button can be used.
     */
    private boolean allSelected() {
        return (selectedPao != -1 && selectedPallet != -1 && selectedComa != -1 && selectedBilirubin != -1 && selectedMeanArterial != -1 && selectedCreatinine != -1);
    }

    /**
     * Every select method follows the same steps: clear the highlight on all rows of its group,
     * then either select the tapped row or, if it was already selected, clear the group. Example:
     * tapping the second row stores 2 and highlights it; tapping it again stores -1 and leaves
     * every row plain; tapping the third row afterwards stores 3 and highlights only that row.
     */
    protected void selectPaoOption(View selectedOptionView, int option) {

        // Resetting all rows first removes the previous highlight, so at most one row in the group
        // is marked.
        paoFirstHolder.setBackgroundResource(R.drawable.value_normal);
        paoSecondHolder.setBackgroundResource(R.drawable.value_normal);
        paoThirdHolder.setBackgroundResource(R.drawable.value_normal);
        paoFourthHolder.setBackgroundResource(R.drawable.value_normal);

        // Comparing against the stored value turns a second tap on the same row into a toggle off;
        // option values are distinct within a group, so the value identifies the row.
        if (selectedPao != option) {
            selectedPao = option;
            // Only the view passed in is highlighted, so callers must pass a row from this same
            // group with its matching option, or the highlight and the stored points would
            // disagree.
            selectedOptionView.setBackgroundResource(R.drawable.value_selected);
        } else {
            selectedPao = -1;
        }
        // Called after every change, select or clear, so the button follows the current state
        // rather than only ever becoming enabled.
        updateCalculateButton();
    }

    protected void selectPalletOption(View selectedOptionView, int option) {

        palletFirstHolder.setBackgroundResource(R.drawable.value_normal);
        palletSecondHolder.setBackgroundResource(R.drawable.value_normal);
        palletThirdHolder.setBackgroundResource(R.drawable.value_normal);
        palletFourthHolder.setBackgroundResource(R.drawable.value_normal);

        if (selectedPallet != option) {
            selectedPallet = option;
            selectedOptionView.setBackgroundResource(R.drawable.value_selected);
        } else {
            selectedPallet = -1;
        }
        updateCalculateButton();
    }

    protected void selectComaOption(View selectedOptionView, int option) {
        comaFirstHolder.setBackgroundResource(R.drawable.value_normal);
        comaSecondHolder.setBackgroundResource(R.drawable.value_normal);
        comaThirdHolder.setBackgroundResource(R.drawable.value_normal);
        comaFourthHolder.setBackgroundResource(R.drawable.value_normal);

        if (selectedComa != option) {
            selectedComa = option;
            selectedOptionView.setBackgroundResource(R.drawable.value_selected);
        } else {
            selectedComa = -1;
        }
        updateCalculateButton();
    }

    protected void selectBilirubinOption(View selectedOptionView, int option) {
        bilirubinFirstHolder.setBackgroundResource(R.drawable.value_normal);
        bilirubinSecondHolder.setBackgroundResource(R.drawable.value_normal);
        bilirubinThirdHolder.setBackgroundResource(R.drawable.value_normal);
        bilirubinFourthHolder.setBackgroundResource(R.drawable.value_normal);

        if (selectedBilirubin != option) {
            selectedBilirubin = option;
            selectedOptionView.setBackgroundResource(R.drawable.value_selected);
        } else {
            selectedBilirubin = -1;
        }
        updateCalculateButton();
    }

    /**
     * Resets five rows, not four, because this group's fifth row is visible and can hold the
     * highlight; option 0 from that row is a real choice, distinct from -1.
     */
    protected void selectMeanArterialOption(View selectedOptionView, int option) {
        meanArterialFirstHolder.setBackgroundResource(R.drawable.value_normal);
        meanArterialSecondHolder.setBackgroundResource(R.drawable.value_normal);
        meanArterialThirdHolder.setBackgroundResource(R.drawable.value_normal);
        meanArterialFourthHolder.setBackgroundResource(R.drawable.value_normal);
        meanArterialFifthHolder.setBackgroundResource(R.drawable.value_normal);

        if (selectedMeanArterial != option) {
            selectedMeanArterial = option;
            selectedOptionView.setBackgroundResource(R.drawable.value_selected);
        } else {
            selectedMeanArterial = -1;
        }
        updateCalculateButton();
    }

    /**
     * Works exactly like the mean arterial method, including the fifth row worth 0.
     */
    protected void selectCreatinineOption(View selectedOptionView, int option) {
        creatinineFirstHolder.setBackgroundResource(R.drawable.value_normal);
        creatinineSecondHolder.setBackgroundResource(R.drawable.value_normal);
        creatinineThirdHolder.setBackgroundResource(R.drawable.value_normal);
        creatinineFourthHolder.setBackgroundResource(R.drawable.value_normal);
        creatinineFifthHolder.setBackgroundResource(R.drawable.value_normal);

        if (selectedCreatinine != option) {
            selectedCreatinine = option;
            selectedOptionView.setBackgroundResource(R.drawable.value_selected);
        } else {
            selectedCreatinine = -1;
        }
        updateCalculateButton();
    }

    /**
     * Order matters: calculationHolder must be assigned before updateCalculateButton uses it, and
     * bindViewHolders must precede the group binders. Subclasses call this after setContentView so
     * every lookup finds its view.
     */
    protected void bindViews() {
        calculationHolder = (LinearLayout) findViewById(R.id.calculation_holder);
        calculationHolder.setOnClickListener(this);
        paoCategoryText = (NormalFontTextView) findViewById(R.id.category_pao);
        // Html.fromHtml turns markup in the category strings into styled text for the heading.
        paoCategoryText.setText(Html.fromHtml(getString(R.string.category_1_pao)));
        palletCategoryText = (NormalFontTextView) findViewById(R.id.category_2_pallet);
        palletCategoryText.setText(Html.fromHtml(getString(R.string.category_2_pallet)));
        // All six fields are still -1 at this point, so this starts the button disabled at 0.6
        // alpha.
        updateCalculateButton();
        bindViewHolders();
        bindPaoElements();
        bindPalletElements();
        bindComaElements();
        bindBilirubinElements();
        bindMeanArterialElements();
        bindCreatinineElements();
    }

    /**
     * Plain sum of the six stored points; with every group chosen it ranges from 4 (four groups at
     * 1, two at 0) to 24. Example: choices 2, 3, 1, 1, 0 and 4 give 11.
     */
    protected int totalScore() {
        return selectedPao + selectedPallet + selectedComa + selectedBilirubin + selectedMeanArterial + selectedCreatinine;
    }

    /**
     * allSelected is evaluated twice, but both calls read the same fields, so the enabled state
     * and the alpha agree: 1.0 when usable, 0.6 otherwise.
     */
    protected void updateCalculateButton() {
        calculationHolder.setEnabled(allSelected());
        calculationHolder.setAlpha(allSelected() ? 1.0f : 0.6f);
    }
}
