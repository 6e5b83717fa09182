/*
 * Lists the charge codes that can be picked for the event and records the choice on the match
 * event. Which card types appear depends on the Config flavour, and under KNVB also on whether
 * yellow cards are mandatory registrations. Each type with charge code options gets one row per
 * option; a type without options gets a single no-charge-code row. Clicking a row sets
 * selectedType and selectedOption, writes the type and chargeCodeId onto the event and calls
 * next(). updateUI rebuilds the whole list, so the highlight follows the selection.
 */
package com.priverix.sportlinked.matchform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.matchform.datamodel.MatchFormInfoEntity;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.util.AlertUtil;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;
import java.util.logging.Level;

public class MatchEventCreateSelectChargeCodeFragment extends BaseMatchEventCreateFragment {

    /**
     * Last picked option. It is null either when nothing was picked or when the no-charge-code row
     * of selectedType was picked.
     */
    public MatchFormInfo.ChargeCode.Option selectedOption;
    public MatchEventType selectedType;

    @Override
    public void initUI() {
        ViewGroup chargeCodes = findViewById(R.id.charge_codes, LinearLayout.class);
        // Cleared first because updateUI calls initUI again; without this, rows would pile up on
        // each refresh.
        chargeCodes.removeAllViews();

        // Stays empty when no flavour matches, which leaves the list empty.
        MatchEventType[] supportedEventTypes = {};
        if (Config.isNHV()) {
            supportedEventTypes = new MatchEventType[]{MatchEventType.YELLOW, MatchEventType.TWO_MINUTES, MatchEventType.RED};
        } else if (Config.isKNKV()) {
            supportedEventTypes = new MatchEventType[]{MatchEventType.YELLOW, MatchEventType.RED};
        } else if (Config.isKNVB()) {
            if (matchFormInfo.details.classAttributes.mandatoryRegistrations == MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.MandatoryRegistrations.YELLOW_CARD) {
                supportedEventTypes = new MatchEventType[]{MatchEventType.YELLOW, MatchEventType.RED};
            } else {
                supportedEventTypes = new MatchEventType[]{MatchEventType.RED};
            }
        } else if (Config.isKBHB()) {
            supportedEventTypes = new MatchEventType[]{MatchEventType.GREEN, MatchEventType.YELLOW, MatchEventType.YELLOW_CAPTAIN, MatchEventType.RED};
        } else if (Config.isKNBSB()) {
            supportedEventTypes = new MatchEventType[]{MatchEventType.RED};
        }


        // Insertion point for no-charge-code rows, which go to the top in type order while option
        // rows are appended at the end. Example: under KNVB, with YELLOW having options and RED
        // having none, the RED row comes first, then the yellow options.
        int viewIndex = 0;
        for (int i = 0; i < supportedEventTypes.length; ++i) {
            MatchEventType matchEventType = supportedEventTypes[i];
            // A failure for one type logs the error and shows a reload alert, then the loop goes
            // on with the next type.
            try {
                List<MatchFormInfo.ChargeCode.Option> options = matchFormInfo.getChargeCodes(matchEventType);
                if (options != null && options.size() != 0) {
                    for (MatchFormInfo.ChargeCode.Option option : options) {
                        // The filter applies only when a person is set on the event; with personId
                        // null, every option is listed.
                        if (Config.isKNKV()) {
                            // staff only get AM-2 codes, players only AM-1 codes
                            if ((getMatchEvent().personId != null && matchFormMatchEventsForm.matchFormMatchEvents.findTeamPerson(getMatchEvent(), homeTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList, awayTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList).isStaff() && !option.chargeCodeId.startsWith("AM-2"))
                                    || (getMatchEvent().personId != null && !matchFormMatchEventsForm.matchFormMatchEvents.findTeamPerson(getMatchEvent(), homeTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList, awayTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList).isStaff() && !option.chargeCodeId.startsWith("AM-1"))) {
                                continue;
                            }
                        }

                        View view = getLayoutInflater().inflate(R.layout.list_item_charge_code, chargeCodes, false);

                        ImageView imageEvent = view.findViewById(R.id.image_event);
                        // An image of -1 means no icon is set. A tint of -1 clears any tint, so
                        // the icon keeps its own colours.
                        if (matchEventType.getEventImage() != -1) {
                            imageEvent.setImageResource(matchEventType.getEventImage());

                            if (matchEventType.getEventImageTintColor() != -1) {
                                imageEvent.setImageTintList(AppCompatResources.getColorStateList(view.getContext(), matchEventType.getEventImageTintColor()));
                            } else {
                                imageEvent.setImageTintList(null);
                            }
                        }

                        ((TextView) view.findViewById(R.id.charge_code)).setText(option.chargeCode);
                        // Matching the type as well as the option limits the highlight to the row
                        // under the selected type.
                        if (option.equals(selectedOption) && selectedType == matchEventType) {
                            view.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.separator, null));
                        } else {
                            view.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                        }


                        ((TextView) view.findViewById(R.id.details)).setText(option.chargeCodeDescription);


                        view.setOnClickListener((view2) -> onChargeCodeClicked(matchEventType, option, view2));
                        chargeCodes.addView(view);
                    }
                } else {
                    View view = getLayoutInflater().inflate(R.layout.list_item_charge_code, chargeCodes, false);
                    ImageView imageView = view.findViewById(R.id.image_event);
                    if (matchEventType.getEventImage() != -1) {
                        imageView.setImageResource(matchEventType.getEventImage());

                        if (matchEventType.getEventImageTintColor() != -1) {
                            imageView.setImageTintList(AppCompatResources.getColorStateList(view.getContext(), matchEventType.getEventImageTintColor()));
                        } else {
                            imageView.setImageTintList(null);
                        }
                    }

                    // This row counts as the selection when a type was picked with no option.
                    if (selectedOption == null && selectedType == matchEventType) {
                        view.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.separator, null));
                    } else {
                        view.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                    }

                    ((TextView) view.findViewById(R.id.charge_code)).setText(matchEventType.getTextId());
                    ((TextView) view.findViewById(R.id.details)).setText(R.string.no_charge_code);
                    view.setOnClickListener((view2) -> onNoChargeCodeClicked(matchEventType, view2));
                    chargeCodes.addView(view, viewIndex++);
                }
            } catch (Exception e) {
                LOGGER.log(Level.SEVERE, "Failed to load charge codes", e);
                AlertUtil.showText(getActivity(), R.string.reload_dwf, Style.ALERT);
            }
        }
    }

    /**
     * Clears chargeCodeId, so a code picked earlier from another row does not stay on the event.
     */
    public final void onNoChargeCodeClicked(MatchEventType eventType, View view) {
        selectedType = eventType;
        selectedOption = null;
        getMatchEvent().setMatchEventType(eventType);
        getMatchEvent().chargeCodeId = null;
        next();
    }

    /**
     * Stores the option's chargeCodeId on the event, not its displayed chargeCode.
     */
    public final void onChargeCodeClicked(MatchEventType eventType, MatchFormInfo.ChargeCode.Option chargeCode, View view) {
        selectedType = eventType;
        selectedOption = chargeCode;
        getMatchEvent().setMatchEventType(eventType);
        getMatchEvent().chargeCodeId = chargeCode.chargeCodeId;
        next();
    }

    @Override
    public void updateUI() {
        // Rebuilding through initUI redraws the highlight for the current selection.
        initUI();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_event_select_charge_code;
    }


    @Override
    public int getTitle() {
        return R.string.chargecode_allcaps;
    }

}
