/*
 * Connects a HomeNewView to the child views of its layout and routes their clicks back to it. The
 * constructor looks up each ID under a source view and stores the result in a field of the target.
 * For clickable views it also attaches a debounced listener that calls target.onViewClicked with
 * the clicked view. IDs looked up through Utils must exist, while the trend entries and descLinear
 * use plain findViewById and are skipped when absent. unbind reverses all of this once: it drops
 * the target reference, sets the target's bound fields to null and removes each stored listener,
 * and a second call throws.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jaldera.womanhelper.R;
import com.dortevo.zyswitch.ZySwitch;

/**
 * Implements Unbinder so the owner can release every binding through one unbind call. An instance
 * is single use, since target becomes null on the first unbind and is never reassigned.
 */
public class HomeNewView_ViewBinding implements Unbinder {
  /**
   * The bound view; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeNewView target;

  /**
   * Each ClickView field keeps the raw View whose listener the constructor set, so unbind can
   * still clear that listener after it has already nulled the target's own field for that view.
   */
  private View todayTipLinearClickView;

  private View addTempLinearClickView;

  private View tempTextClickView;

  private View addWeightLinearClickView;

  private View weightTextClickView;

  private View addXiongWeiLinearClickView;

  private View xiongweiTextClickView;

  private View addDuWeiLinearClickView;

  private View duweiTextClickView;

  private View addSymptomLinearClickView;

  private View symptomTextClickView;

  private View loveLinearClickView;

  private View addMoreRecordLinearClickView;

  private View homeRecordManageEntryClickView;

  private View diaryLinearClickView;

  private View baidaiLinearClickView;

  private View homeStoolTrendEntryClickView;

  private View stoolAddLinearClickView;

  private View addStoolImageClickView;

  /**
   * The fields from here down may stay null: the constructor sets them only when its optional
   * lookup finds the ID in the source hierarchy.
   */
  private View homeTempTrendEntryClickView;

  private View homeWeightTrendEntryClickView;

  private View homeChestTrendEntryClickView;

  private View homeBellyTrendEntryClickView;

  private View homeSymptomTrendEntryClickView;

  private View homeMoodTrendEntryClickView;

  private View homeLoveTrendEntryClickView;

  private View descLinearClickView;

  private View homeDiaryTrendEntryClickView;

  private View homeBaidaiTrendEntryClickView;

  /**
   * Binds against the target itself, so every ID is searched within the HomeNewView's own
   * hierarchy; passing target as the View argument requires HomeNewView to be a View.
   */
  public HomeNewView_ViewBinding(HomeNewView target) {
    this(target, target);
  }

  /**
   * All binding happens in this one pass. target is final so the anonymous listeners can capture
   * it, and source is the root searched for every ID; it may differ from target.
   */
  public HomeNewView_ViewBinding(final HomeNewView target, View source) {
    // Stored first so unbind can reach the target later; it is this object's only link back to it.
    this.target = target;

    // findRequiredViewAsType looks the ID up under source and casts the result; if the ID is
    // absent or the view has another type it throws IllegalStateException, with the quoted field
    // description in the message. A throw here or at any later required lookup aborts the
    // constructor, and assignments and listeners already made on the target stay in place.
    target.fromMensDayText = Utils.findRequiredViewAsType(source, R.id.fromMensDayText, "field 'fromMensDayText'", TextView.class);
    // Scratch reference reused by every clickable block; each block overwrites it before use, so
    // no block may rely on the value the previous one left behind.
    View view;
    // Clickable views take two steps instead of findRequiredViewAsType: the untyped View is needed
    // for the listener and the ClickView field, and castView then checks and narrows it for the
    // typed target field.
    view = Utils.findRequiredView(source, R.id.todayTipLinear, "field 'todayTipLinear'");
    target.todayTipLinear = Utils.castView(view, R.id.todayTipLinear, "field 'todayTipLinear'", LinearLayout.class);
    // Saved here rather than read back from target.todayTipLinear later, because unbind nulls the
    // target fields before it removes listeners.
    todayTipLinearClickView = view;
    // DebouncingOnClickListener accepts a click, then drops further clicks until the main thread
    // runs a re-enable step that the accepted click posted. That flag is shared by all such
    // listeners, so quick taps on two bound views trigger only the first, and doClick runs only
    // for accepted clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onViewClicked, so the target
        // must tell sources apart, for example by p0.getId(); a new clickable ID needs a matching
        // case there.
        target.onViewClicked(p0);
      }
    });
    // Plain fields are bound for reading and updating only, with no listener and no ClickView
    // field, so unbind just sets them to null on the target.
    target.homeTopOvuRateLinear = Utils.findRequiredViewAsType(source, R.id.homeTopOvuRateLinear, "field 'homeTopOvuRateLinear'", LinearLayout.class);
    target.homeTopOvuRateText = Utils.findRequiredViewAsType(source, R.id.homeTopOvuRateText, "field 'homeTopOvuRateText'", TextView.class);
    target.mensStartTimeText = Utils.findRequiredViewAsType(source, R.id.mensStartTimeText, "field 'mensStartTimeText'", TextView.class);
    target.homeInsightCard = Utils.findRequiredViewAsType(source, R.id.homeInsightCard, "field 'homeInsightCard'", LinearLayout.class);
    target.homeInsightTitle = Utils.findRequiredViewAsType(source, R.id.homeInsightTitle, "field 'homeInsightTitle'", TextView.class);
    target.homeInsightText = Utils.findRequiredViewAsType(source, R.id.homeInsightText, "field 'homeInsightText'", TextView.class);
    target.homeHealthMiniCard = Utils.findRequiredViewAsType(source, R.id.homeHealthMiniCard, "field 'homeHealthMiniCard'", LinearLayout.class);
    // HomeHealthRingView and HomeTempSparkView need no import because they resolve from this
    // package; the cast fails unless the layout declares views of exactly these types or
    // subclasses.
    target.homeHealthRingView = Utils.findRequiredViewAsType(source, R.id.homeHealthRingView, "field 'homeHealthRingView'", HomeHealthRingView.class);
    target.homeHealthPhaseLabel = Utils.findRequiredViewAsType(source, R.id.homeHealthPhaseLabel, "field 'homeHealthPhaseLabel'", TextView.class);
    target.homeHealthTempSpark = Utils.findRequiredViewAsType(source, R.id.homeHealthTempSpark, "field 'homeHealthTempSpark'", HomeTempSparkView.class);
    target.homeHealthTempHint = Utils.findRequiredViewAsType(source, R.id.homeHealthTempHint, "field 'homeHealthTempHint'", TextView.class);
    target.homeHealthTempArea = Utils.findRequiredViewAsType(source, R.id.homeHealthTempArea, "field 'homeHealthTempArea'", LinearLayout.class);
    target.mensSwitchText = Utils.findRequiredViewAsType(source, R.id.mensSwitchText, "field 'mensSwitchText'", TextView.class);
    // Only the reference to this ZySwitch is bound, so any change listener for it has to be
    // attached by the target.
    target.mensSwitch = Utils.findRequiredViewAsType(source, R.id.mensSwitch, "field 'mensSwitch'", ZySwitch.class);
    target.mensFlowLinear = Utils.findRequiredViewAsType(source, R.id.mensFlowLinear, "field 'mensFlowLinear'", LinearLayout.class);
    target.mensPainLinear = Utils.findRequiredViewAsType(source, R.id.mensPainLinear, "field 'mensPainLinear'", LinearLayout.class);
    target.mensColorLinear = Utils.findRequiredViewAsType(source, R.id.mensColorLinear, "field 'mensColorLinear'", LinearLayout.class);
    target.mensFlowHintText = Utils.findRequiredViewAsType(source, R.id.mensFlowHintText, "field 'mensFlowHintText'", TextView.class);
    target.mensPainHintText = Utils.findRequiredViewAsType(source, R.id.mensPainHintText, "field 'mensPainHintText'", TextView.class);
    target.mensColorHintText = Utils.findRequiredViewAsType(source, R.id.mensColorHintText, "field 'mensColorHintText'", TextView.class);
    // Each measurement row binds both its add container and its value text as separate clickable
    // views, both routed to onViewClicked; the same pair pattern repeats for weight, xiongwei,
    // duwei and symptom.
    view = Utils.findRequiredView(source, R.id.addTempLinear, "field 'addTempLinear'");
    target.addTempLinear = Utils.castView(view, R.id.addTempLinear, "field 'addTempLinear'", LinearLayout.class);
    addTempLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tempText, "field 'tempText'");
    target.tempText = Utils.castView(view, R.id.tempText, "field 'tempText'", TextView.class);
    tempTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addWeightLinear, "field 'addWeightLinear'");
    target.addWeightLinear = Utils.castView(view, R.id.addWeightLinear, "field 'addWeightLinear'", LinearLayout.class);
    addWeightLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weightText, "field 'weightText'");
    target.weightText = Utils.castView(view, R.id.weightText, "field 'weightText'", TextView.class);
    weightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addXiongWeiLinear, "field 'addXiongWeiLinear'");
    target.addXiongWeiLinear = Utils.castView(view, R.id.addXiongWeiLinear, "field 'addXiongWeiLinear'", LinearLayout.class);
    addXiongWeiLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiongweiText, "field 'xiongweiText'");
    target.xiongweiText = Utils.castView(view, R.id.xiongweiText, "field 'xiongweiText'", TextView.class);
    xiongweiTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addDuWeiLinear, "field 'addDuWeiLinear'");
    target.addDuWeiLinear = Utils.castView(view, R.id.addDuWeiLinear, "field 'addDuWeiLinear'", LinearLayout.class);
    addDuWeiLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duweiText, "field 'duweiText'");
    target.duweiText = Utils.castView(view, R.id.duweiText, "field 'duweiText'", TextView.class);
    duweiTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addSymptomLinear and symptomText close the run of paired row-and-text click bindings.
    view = Utils.findRequiredView(source, R.id.addSymptomLinear, "field 'addSymptomLinear'");
    target.addSymptomLinear = Utils.castView(view, R.id.addSymptomLinear, "field 'addSymptomLinear'", LinearLayout.class);
    addSymptomLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.symptomText, "field 'symptomText'");
    target.symptomText = Utils.castView(view, R.id.symptomText, "field 'symptomText'", TextView.class);
    symptomTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // smileLinear is bound without a click listener, unlike loveLinear right after it.
    target.smileLinear = Utils.findRequiredViewAsType(source, R.id.smileLinear, "field 'smileLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.loveLinear, "field 'loveLinear'");
    target.loveLinear = Utils.castView(view, R.id.loveLinear, "field 'loveLinear'", LinearLayout.class);
    loveLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // None of these images gets a listener here, so any reaction to taps on them must be set up
    // outside this class.
    target.addLoveImage = Utils.findRequiredViewAsType(source, R.id.addLoveImage, "field 'addLoveImage'", ImageView.class);
    target.loveNoImage = Utils.findRequiredViewAsType(source, R.id.loveNoImage, "field 'loveNoImage'", ImageView.class);
    target.loveCondomImage = Utils.findRequiredViewAsType(source, R.id.loveCondomImage, "field 'loveCondomImage'", ImageView.class);
    target.loveMedicineImage = Utils.findRequiredViewAsType(source, R.id.loveMedicineImage, "field 'loveMedicineImage'", ImageView.class);
    target.loveOutImage = Utils.findRequiredViewAsType(source, R.id.loveOutImage, "field 'loveOutImage'", ImageView.class);
    target.loveZiWeiImage = Utils.findRequiredViewAsType(source, R.id.loveZiWeiImage, "field 'loveZiWeiImage'", ImageView.class);
    target.addbaidaiImage = Utils.findRequiredViewAsType(source, R.id.addbaidaiImage, "field 'addbaidaiImage'", ImageView.class);
    target.baidaifaganImage = Utils.findRequiredViewAsType(source, R.id.baidaifaganImage, "field 'baidaifaganImage'", ImageView.class);
    target.baidaichouhouImage = Utils.findRequiredViewAsType(source, R.id.baidaichouhouImage, "field 'baidaichouhouImage'", ImageView.class);
    target.baidairuyeImage = Utils.findRequiredViewAsType(source, R.id.baidairuyeImage, "field 'baidairuyeImage'", ImageView.class);
    target.baidaishuizhuangImage = Utils.findRequiredViewAsType(source, R.id.baidaishuizhuangImage, "field 'baidaishuizhuangImage'", ImageView.class);
    target.baidaidanqingImage = Utils.findRequiredViewAsType(source, R.id.baidaidanqingImage, "field 'baidaidanqingImage'", ImageView.class);
    target.baidaiText = Utils.findRequiredViewAsType(source, R.id.baidaiText, "field 'baidaiText'", TextView.class);
    // pregedSwitch, like mensSwitch, is bound without any listener.
    target.pregedSwitch = Utils.findRequiredViewAsType(source, R.id.pregedSwitch, "field 'pregedSwitch'", ZySwitch.class);
    target.mensTipText = Utils.findRequiredViewAsType(source, R.id.mensTipText, "field 'mensTipText'", TextView.class);
    // The ad cell is typed as a ConstraintLayout, and its close image is bound but given no
    // listener in this class.
    target.homeMensTipAdCell = Utils.findRequiredViewAsType(source, R.id.homeMensTipAdCell, "field 'homeMensTipAdCell'", ConstraintLayout.class);
    target.homeMensTipAdClose = Utils.findRequiredViewAsType(source, R.id.homeMensTipAdClose, "field 'homeMensTipAdClose'", ImageView.class);
    target.mensFlowRootLinear = Utils.findRequiredViewAsType(source, R.id.mensFlowRootLinear, "field 'mensFlowRootLinear'", LinearLayout.class);
    target.mensPainRootLinear = Utils.findRequiredViewAsType(source, R.id.mensPainRootLinear, "field 'mensPainRootLinear'", LinearLayout.class);
    target.mensColorRootLinear = Utils.findRequiredViewAsType(source, R.id.mensColorRootLinear, "field 'mensColorRootLinear'", LinearLayout.class);
    target.loveRootLinear = Utils.findRequiredViewAsType(source, R.id.loveRootLinear, "field 'loveRootLinear'", RelativeLayout.class);
    // The field name differs from the ID here and on the next line: the field is mCalendarLayout
    // while the ID is calendarLayout, and the quoted text names the field so that error messages
    // point at the Java member.
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tempRootRel = Utils.findRequiredViewAsType(source, R.id.tempRootRel, "field 'tempRootRel'", RelativeLayout.class);
    target.weightRootRel = Utils.findRequiredViewAsType(source, R.id.weightRootRel, "field 'weightRootRel'", RelativeLayout.class);
    target.xiongweiRootRel = Utils.findRequiredViewAsType(source, R.id.xiongweiRootRel, "field 'xiongweiRootRel'", RelativeLayout.class);
    target.duweiRootRel = Utils.findRequiredViewAsType(source, R.id.duweiRootRel, "field 'duweiRootRel'", RelativeLayout.class);
    target.symptomRootRel = Utils.findRequiredViewAsType(source, R.id.symptomRootRel, "field 'symptomRootRel'", RelativeLayout.class);
    target.smileRootLinear = Utils.findRequiredViewAsType(source, R.id.smileRootLinear, "field 'smileRootLinear'", RelativeLayout.class);
    // addMoreRecordLinear and homeRecordManageEntry are required clickable views.
    // homeRecordManageEntry is cast to TextView, so castView throws unless the layout declares it
    // as one.
    view = Utils.findRequiredView(source, R.id.addMoreRecordLinear, "field 'addMoreRecordLinear'");
    target.addMoreRecordLinear = Utils.castView(view, R.id.addMoreRecordLinear, "field 'addMoreRecordLinear'", LinearLayout.class);
    addMoreRecordLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeRecordManageEntry, "field 'homeRecordManageEntry'");
    target.homeRecordManageEntry = Utils.castView(view, R.id.homeRecordManageEntry, "field 'homeRecordManageEntry'", TextView.class);
    homeRecordManageEntryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root containers of the diary, baidai and stool sections are bound without listeners,
    // while the inner rows bound after them receive clicks.
    target.diaryRootLinear = Utils.findRequiredViewAsType(source, R.id.diaryRootLinear, "field 'diaryRootLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.diaryLinear, "field 'diaryLinear'");
    target.diaryLinear = Utils.castView(view, R.id.diaryLinear, "field 'diaryLinear'", LinearLayout.class);
    diaryLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baidaiRootLinear = Utils.findRequiredViewAsType(source, R.id.baidaiRootLinear, "field 'baidaiRootLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.baidaiLinear, "field 'baidaiLinear'");
    target.baidaiLinear = Utils.castView(view, R.id.baidaiLinear, "field 'baidaiLinear'", LinearLayout.class);
    baidaiLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stoolRootLinear = Utils.findRequiredViewAsType(source, R.id.stoolRootLinear, "field 'stoolRootLinear'", RelativeLayout.class);
    // homeStoolTrendEntry is the only trend entry looked up as required; the other trend entries
    // further down are optional.
    view = Utils.findRequiredView(source, R.id.homeStoolTrendEntry, "field 'homeStoolTrendEntry'");
    target.homeStoolTrendEntry = Utils.castView(view, R.id.homeStoolTrendEntry, "field 'homeStoolTrendEntry'", LinearLayout.class);
    homeStoolTrendEntryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stoolDayText = Utils.findRequiredViewAsType(source, R.id.stoolDayText, "field 'stoolDayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stoolAddLinear, "field 'stoolAddLinear'");
    target.stoolAddLinear = Utils.castView(view, R.id.stoolAddLinear, "field 'stoolAddLinear'", LinearLayout.class);
    stoolAddLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addStoolImage is clickable on its own, so it and stoolAddLinear each forward to
    // onViewClicked with a different p0.
    view = Utils.findRequiredView(source, R.id.addStoolImage, "field 'addStoolImage'");
    target.addStoolImage = Utils.castView(view, R.id.addStoolImage, "field 'addStoolImage'", ImageView.class);
    addStoolImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Optional lookups start here: findViewById returns null when source has no view with the ID,
    // so the layout may omit these entries without failing the bind. No target field is assigned
    // for them, only the ClickView field and the listener.
    view = source.findViewById(R.id.homeTempTrendEntry);
    // Skipping the null case leaves the ClickView field null, which unbind checks for before
    // detaching.
    if (view != null) {
      homeTempTrendEntryClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.homeWeightTrendEntry);
    if (view != null) {
      homeWeightTrendEntryClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.homeChestTrendEntry);
    if (view != null) {
      homeChestTrendEntryClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.homeBellyTrendEntry);
    if (view != null) {
      homeBellyTrendEntryClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.homeSymptomTrendEntry);
    if (view != null) {
      homeSymptomTrendEntryClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.homeMoodTrendEntry);
    if (view != null) {
      homeMoodTrendEntryClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.homeLoveTrendEntry);
    if (view != null) {
      homeLoveTrendEntryClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // descLinear follows the optional pattern even though it is not a trend entry.
    view = source.findViewById(R.id.descLinear);
    if (view != null) {
      descLinearClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.homeDiaryTrendEntry);
    if (view != null) {
      homeDiaryTrendEntryClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // The last optional lookup; after it, each ClickView field either holds a view with a listener
    // or is null because its ID was absent.
    view = source.findViewById(R.id.homeBaidaiTrendEntry);
    if (view != null) {
      homeBaidaiTrendEntryClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  /**
   * Releases the view references so the target no longer holds views once its layout is gone; it
   * may run only once per instance.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // target.
    HomeNewView target = this.target;
    // The field is null only after an earlier unbind, because the constructor always sets it, so a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the writes below, so if a later line throws, a retry fails fast at the guard
    // instead of running the release again.
    this.target = null;

    // Each target field assigned in the constructor is reset in this block, including those that
    // also carry a listener; target code that reads them after unbind sees null.
    target.fromMensDayText = null;
    target.todayTipLinear = null;
    target.homeTopOvuRateLinear = null;
    target.homeTopOvuRateText = null;
    target.mensStartTimeText = null;
    target.homeInsightCard = null;
    target.homeInsightTitle = null;
    target.homeInsightText = null;
    target.homeHealthMiniCard = null;
    target.homeHealthRingView = null;
    target.homeHealthPhaseLabel = null;
    target.homeHealthTempSpark = null;
    target.homeHealthTempHint = null;
    target.homeHealthTempArea = null;
    target.mensSwitchText = null;
    target.mensSwitch = null;
    target.mensFlowLinear = null;
    target.mensPainLinear = null;
    target.mensColorLinear = null;
    target.mensFlowHintText = null;
    target.mensPainHintText = null;
    target.mensColorHintText = null;
    target.addTempLinear = null;
    target.tempText = null;
    target.addWeightLinear = null;
    target.weightText = null;
    target.addXiongWeiLinear = null;
    target.xiongweiText = null;
    target.addDuWeiLinear = null;
    target.duweiText = null;
    target.addSymptomLinear = null;
    target.symptomText = null;
    target.smileLinear = null;
    target.loveLinear = null;
    target.addLoveImage = null;
    target.loveNoImage = null;
    target.loveCondomImage = null;
    target.loveMedicineImage = null;
    target.loveOutImage = null;
    target.loveZiWeiImage = null;
    target.addbaidaiImage = null;
    target.baidaifaganImage = null;
    target.baidaichouhouImage = null;
    target.baidairuyeImage = null;
    target.baidaishuizhuangImage = null;
    target.baidaidanqingImage = null;
    target.baidaiText = null;
    target.pregedSwitch = null;
    target.mensTipText = null;
    target.homeMensTipAdCell = null;
    target.homeMensTipAdClose = null;
    target.mensFlowRootLinear = null;
    target.mensPainRootLinear = null;
    target.mensColorRootLinear = null;
    target.loveRootLinear = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.tempRootRel = null;
    target.weightRootRel = null;
    target.xiongweiRootRel = null;
    target.duweiRootRel = null;
    target.symptomRootRel = null;
    target.smileRootLinear = null;
    target.addMoreRecordLinear = null;
    target.homeRecordManageEntry = null;
    target.diaryRootLinear = null;
    target.diaryLinear = null;
    target.baidaiRootLinear = null;
    target.baidaiLinear = null;
    target.stoolRootLinear = null;
    target.homeStoolTrendEntry = null;
    target.stoolDayText = null;
    target.stoolAddLinear = null;
    target.addStoolImage = null;

    // Required ClickView fields are detached without a null check, because the constructor either
    // assigned each of them or threw, and an instance exists only after a completed constructor.
    todayTipLinearClickView.setOnClickListener(null);
    todayTipLinearClickView = null;
    addTempLinearClickView.setOnClickListener(null);
    addTempLinearClickView = null;
    tempTextClickView.setOnClickListener(null);
    tempTextClickView = null;
    addWeightLinearClickView.setOnClickListener(null);
    addWeightLinearClickView = null;
    weightTextClickView.setOnClickListener(null);
    weightTextClickView = null;
    addXiongWeiLinearClickView.setOnClickListener(null);
    addXiongWeiLinearClickView = null;
    xiongweiTextClickView.setOnClickListener(null);
    xiongweiTextClickView = null;
    addDuWeiLinearClickView.setOnClickListener(null);
    addDuWeiLinearClickView = null;
    duweiTextClickView.setOnClickListener(null);
    duweiTextClickView = null;
    addSymptomLinearClickView.setOnClickListener(null);
    addSymptomLinearClickView = null;
    symptomTextClickView.setOnClickListener(null);
    symptomTextClickView = null;
    loveLinearClickView.setOnClickListener(null);
    loveLinearClickView = null;
    addMoreRecordLinearClickView.setOnClickListener(null);
    addMoreRecordLinearClickView = null;
    homeRecordManageEntryClickView.setOnClickListener(null);
    homeRecordManageEntryClickView = null;
    diaryLinearClickView.setOnClickListener(null);
    diaryLinearClickView = null;
    baidaiLinearClickView.setOnClickListener(null);
    baidaiLinearClickView = null;
    // homeStoolTrendEntry is detached with the required group, matching its required lookup.
    homeStoolTrendEntryClickView.setOnClickListener(null);
    homeStoolTrendEntryClickView = null;
    stoolAddLinearClickView.setOnClickListener(null);
    stoolAddLinearClickView = null;
    addStoolImageClickView.setOnClickListener(null);
    addStoolImageClickView = null;
    // Optional ClickView fields may be null here because their IDs were missing from source; these
    // checks mirror the null checks in the constructor.
    if (homeTempTrendEntryClickView != null) {
      homeTempTrendEntryClickView.setOnClickListener(null);
      homeTempTrendEntryClickView = null;
    }
    if (homeWeightTrendEntryClickView != null) {
      homeWeightTrendEntryClickView.setOnClickListener(null);
      homeWeightTrendEntryClickView = null;
    }
    if (homeChestTrendEntryClickView != null) {
      homeChestTrendEntryClickView.setOnClickListener(null);
      homeChestTrendEntryClickView = null;
    }
    if (homeBellyTrendEntryClickView != null) {
      homeBellyTrendEntryClickView.setOnClickListener(null);
      homeBellyTrendEntryClickView = null;
    }
    if (homeSymptomTrendEntryClickView != null) {
      homeSymptomTrendEntryClickView.setOnClickListener(null);
      homeSymptomTrendEntryClickView = null;
    }
    if (homeMoodTrendEntryClickView != null) {
      homeMoodTrendEntryClickView.setOnClickListener(null);
      homeMoodTrendEntryClickView = null;
    }
    if (homeLoveTrendEntryClickView != null) {
      homeLoveTrendEntryClickView.setOnClickListener(null);
      homeLoveTrendEntryClickView = null;
    }
    if (descLinearClickView != null) {
      descLinearClickView.setOnClickListener(null);
      descLinearClickView = null;
    }
    if (homeDiaryTrendEntryClickView != null) {
      homeDiaryTrendEntryClickView.setOnClickListener(null);
      homeDiaryTrendEntryClickView = null;
    }
    // The last optional view; after it, every listener the constructor set has been removed and
    // this object holds no view references.
    if (homeBaidaiTrendEntryClickView != null) {
      homeBaidaiTrendEntryClickView.setOnClickListener(null);
      homeBaidaiTrendEntryClickView = null;
    }
  }
}
