/*
 * Resolves Android data-binding requests for this app's layouts. Given a layout id and an inflated
 * root view that carries a tag, it returns the matching binding object. It also turns a root tag
 * string back into its R.layout value, and turns a small int id into a stored name.
 * INTERNAL_LAYOUT_ID_LOOKUP first maps each R.layout value to a dense internal id from 1 to 99.
 * getDataBinder then sends that id to one of two switch methods, and each case checks the view's
 * tag against one exact string before it constructs the binding. Two nested holder classes keep
 * the reverse tables, and collectDependencies supplies one more mapper from the data-binding base
 * adapters library.
 */
package hu.peltafen.onkormanyzatom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.databinding.ActivityAddProblemBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityAdventureDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityAdventurePointDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityArBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityArticleDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityCityCardDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityEventDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityImageFullscreenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityInformationDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityMainBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityMultiImageFullscreenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityPdfBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityProblemDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityQrScanningBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityQuestionnaireBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityStartBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityStreamFullscreenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.DialogBenchmarkBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.DialogVoteModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAcceptStatementsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemCameraBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemDescriptionBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointQuizBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventuresBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventuresInfoBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentArticleCategoryFilterBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentArticlesBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentChooseProblemCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentDashboardBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentDummyBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentEditProfileBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentEventsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentExplorerBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentForgotPasswordBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentGalleriesBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentInformationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentLoginBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentLunchDepositBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentMarkProblemLocationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentMunicipalityTvBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentNearProblemsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentPdfBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentProblemsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentProfileBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentPublicationsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentQuestionnairesBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentRadioBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentRegistrationPage1BindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentRegistrationPage2BindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSelectModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapClusterBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapFilterBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSplashBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementsSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSubInformationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSystemSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentWebBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentYoutubeBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAdventurePointQuizBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerCheckBoxBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerFirstPageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerRadioButtonBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerSliderBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerTextBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemAdventureBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemAdventurePointTaskBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleCategoryAllBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleEvenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleImageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleOddBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemEventBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemGallery1175BindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemGallery11BindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemInformationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemNotificationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPinnedModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPointBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPublicationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPublicationEvenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPublicationOddBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemQuestionnaireBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemSelectModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemStatusLogBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemStatusLogImageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemYoutubeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields. Every table is static and is filled once in a static
 * initializer, and every method only reads those tables, so one instance behaves exactly like any
 * other. getDataBinder can return a binding for a layout only if four things line up: the layout
 * has a constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, and a case in the switch method its id is
 * grouped into, and that case holds the tag string. getLayoutId knows a layout only if
 * InnerLayoutIdLookup holds its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 99 with no gaps. Zero is kept free because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as "not one of these layouts".
   * So LAYOUT_ACTIVITYADDPROBLEM = 1 is the smallest value that can ever reach a switch case.
   */
  private static final int LAYOUT_ACTIVITYADDPROBLEM = 1;

  /**
   * Each value must be distinct and positive, and its group index, (value - 1) / 50, must be 0 or
   * 1, because getDataBinder only has cases for those two groups. The numeric order decides which
   * switch method holds a layout's case; it does not change how the layout is bound.
   */
  private static final int LAYOUT_ACTIVITYADVENTUREDETAIL = 2;

  private static final int LAYOUT_ACTIVITYADVENTUREPOINTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYAR = 4;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCITYCARDDETAIL = 6;

  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYIMAGEFULLSCREEN = 8;

  private static final int LAYOUT_ACTIVITYINFORMATIONDETAIL = 9;

  /**
   * Worked example of the grouping for internal id 10: (10 - 1) / 50 is 0, so the case for
   * activity_main must live in internalGetViewDataBinding0. If it were placed only in the other
   * method, it would never be reached.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMULTIIMAGEFULLSCREEN = 11;

  private static final int LAYOUT_ACTIVITYPDF = 12;

  private static final int LAYOUT_ACTIVITYPROBLEMDETAIL = 13;

  private static final int LAYOUT_ACTIVITYQRSCANNING = 14;

  private static final int LAYOUT_ACTIVITYQUESTIONNAIRE = 15;

  private static final int LAYOUT_ACTIVITYSTART = 16;

  private static final int LAYOUT_ACTIVITYSTREAMFULLSCREEN = 17;

  /**
   * This is the first constant that is not for an activity. The numbering simply continues, so
   * dialog, fragment, inner-layout and list-item entries all share one id space, and no kind of
   * layout has a reserved range.
   */
  private static final int LAYOUT_DIALOGBENCHMARK = 18;

  private static final int LAYOUT_DIALOGVOTEMODULE = 19;

  private static final int LAYOUT_FRAGMENTACCEPTSTATEMENTS = 20;

  private static final int LAYOUT_FRAGMENTADDPROBLEMCAMERA = 21;

  private static final int LAYOUT_FRAGMENTADDPROBLEMDESCRIPTION = 22;

  private static final int LAYOUT_FRAGMENTADVENTUREDETAIL = 23;

  private static final int LAYOUT_FRAGMENTADVENTUREPOINTDETAIL = 24;

  private static final int LAYOUT_FRAGMENTADVENTUREPOINTQUIZ = 25;

  private static final int LAYOUT_FRAGMENTADVENTUREPOINTS = 26;

  private static final int LAYOUT_FRAGMENTADVENTURES = 27;

  private static final int LAYOUT_FRAGMENTADVENTURESINFO = 28;

  private static final int LAYOUT_FRAGMENTARTICLECATEGORYFILTER = 29;

  private static final int LAYOUT_FRAGMENTARTICLES = 30;

  private static final int LAYOUT_FRAGMENTCHOOSEPROBLEMCATEGORY = 31;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 32;

  private static final int LAYOUT_FRAGMENTDUMMY = 33;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 34;

  private static final int LAYOUT_FRAGMENTEVENTS = 35;

  private static final int LAYOUT_FRAGMENTEXPLORER = 36;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTGALLERIES = 38;

  private static final int LAYOUT_FRAGMENTINFORMATION = 39;

  private static final int LAYOUT_FRAGMENTLOGIN = 40;

  private static final int LAYOUT_FRAGMENTLUNCHDEPOSIT = 41;

  private static final int LAYOUT_FRAGMENTMARKPROBLEMLOCATION = 42;

  private static final int LAYOUT_FRAGMENTMUNICIPALITYTV = 43;

  private static final int LAYOUT_FRAGMENTNEARPROBLEMS = 44;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 45;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 46;

  private static final int LAYOUT_FRAGMENTPDF = 47;

  private static final int LAYOUT_FRAGMENTPROBLEMS = 48;

  private static final int LAYOUT_FRAGMENTPROFILE = 49;

  /**
   * Id 50 is the last one in the first group: (50 - 1) / 50 is 0, so its case belongs in
   * internalGetViewDataBinding0. That is where the fragment_publications case sits.
   */
  private static final int LAYOUT_FRAGMENTPUBLICATIONS = 50;

  /**
   * Id 51 opens the second group: (51 - 1) / 50 is 1, so every constant from here to 99 must have
   * its case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTQUESTIONNAIRES = 51;

  private static final int LAYOUT_FRAGMENTRADIO = 52;

  /**
   * The two registration constants drop the underscore before the page digit. The R.layout fields
   * and tag strings keep it, as in "layout/fragment_registration_page_1_0", and only that digit
   * separates ids 53 and 54.
   */
  private static final int LAYOUT_FRAGMENTREGISTRATIONPAGE1 = 53;

  private static final int LAYOUT_FRAGMENTREGISTRATIONPAGE2 = 54;

  private static final int LAYOUT_FRAGMENTSELECTMODULE = 55;

  private static final int LAYOUT_FRAGMENTSETTINGS = 56;

  private static final int LAYOUT_FRAGMENTSMARTMAP = 57;

  private static final int LAYOUT_FRAGMENTSMARTMAPCLUSTER = 58;

  private static final int LAYOUT_FRAGMENTSMARTMAPFILTER = 59;

  private static final int LAYOUT_FRAGMENTSPLASH = 60;

  private static final int LAYOUT_FRAGMENTSTATEMENTDETAIL = 61;

  private static final int LAYOUT_FRAGMENTSTATEMENTSSETTINGS = 62;

  private static final int LAYOUT_FRAGMENTSUBINFORMATION = 63;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTINGS = 64;

  private static final int LAYOUT_FRAGMENTWEB = 65;

  private static final int LAYOUT_FRAGMENTYOUTUBE = 66;

  /**
   * Id 67 puts layout_adventure_point_quiz in the second group. The similarly named
   * fragment_adventure_point_quiz is 25, in the first group, so the two quiz layouts are
   * dispatched from different methods and build different binding classes.
   */
  private static final int LAYOUT_LAYOUTADVENTUREPOINTQUIZ = 67;

  private static final int LAYOUT_LAYOUTANSWERCHECKBOX = 68;

  private static final int LAYOUT_LAYOUTANSWERFIRSTPAGE = 69;

  private static final int LAYOUT_LAYOUTANSWERRADIOBUTTON = 70;

  private static final int LAYOUT_LAYOUTANSWERSLIDER = 71;

  private static final int LAYOUT_LAYOUTANSWERTEXT = 72;

  private static final int LAYOUT_LISTITEMADVENTURE = 73;

  private static final int LAYOUT_LISTITEMADVENTUREPOINTTASK = 74;

  /**
   * list_item_article_category gets 75 and list_item_article_category_all gets 76, although the
   * imports list the _all class first. Import order has no effect here; only the number has to
   * agree across the constant, its put and its case.
   */
  private static final int LAYOUT_LISTITEMARTICLECATEGORY = 75;

  private static final int LAYOUT_LISTITEMARTICLECATEGORYALL = 76;

  private static final int LAYOUT_LISTITEMARTICLEEVEN = 77;

  private static final int LAYOUT_LISTITEMARTICLEIMAGE = 78;

  private static final int LAYOUT_LISTITEMARTICLEODD = 79;

  private static final int LAYOUT_LISTITEMCITYCARD = 80;

  private static final int LAYOUT_LISTITEMCITYCARDCATEGORY = 81;

  private static final int LAYOUT_LISTITEMEVENT = 82;

  /**
   * list_item_gallery_1_1 gets 83 and list_item_gallery_1_175 gets 84. Once the underscores are
   * removed, LISTITEMGALLERY11 and LISTITEMGALLERY1175 are still distinct names, and their tags,
   * "layout/list_item_gallery_1_1_0" and "layout/list_item_gallery_1_175_0", also differ.
   */
  private static final int LAYOUT_LISTITEMGALLERY11 = 83;

  private static final int LAYOUT_LISTITEMGALLERY1175 = 84;

  private static final int LAYOUT_LISTITEMINFORMATION = 85;

  private static final int LAYOUT_LISTITEMMODULE = 86;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 87;

  private static final int LAYOUT_LISTITEMPINNEDMODULE = 88;

  private static final int LAYOUT_LISTITEMPOINT = 89;

  private static final int LAYOUT_LISTITEMPROBLEM = 90;

  private static final int LAYOUT_LISTITEMPROBLEMCATEGORY = 91;

  private static final int LAYOUT_LISTITEMPUBLICATION = 92;

  private static final int LAYOUT_LISTITEMPUBLICATIONEVEN = 93;

  private static final int LAYOUT_LISTITEMPUBLICATIONODD = 94;

  private static final int LAYOUT_LISTITEMQUESTIONNAIRE = 95;

  private static final int LAYOUT_LISTITEMSELECTMODULE = 96;

  private static final int LAYOUT_LISTITEMSTATUSLOG = 97;

  private static final int LAYOUT_LISTITEMSTATUSLOGIMAGE = 98;

  /**
   * Id 99 is the highest. With cases only for group indexes 0 and 1, getDataBinder can reach
   * internal ids up to 100: (100 - 1) / 50 is 1. An id of 101 would give (101 - 1) / 50 = 2, which
   * no case handles, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_LISTITEMYOUTUBE = 99;

  /**
   * Maps an R.layout value (the key) to the internal id (the value), and is sized for the 99 puts
   * below. SparseIntArray keeps its keys sorted and searches them with a binary search, so a
   * lookup costs about seven comparisons for 99 keys. The table is filled when
   * DataBinderMapperImpl is initialized and is only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // There is one put per layout, in the same order as the constants. A second put with the same
    // key would overwrite the first mapping and leave that internal id with no key, so each
    // R.layout value and each internal id must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_add_problem, LAYOUT_ACTIVITYADDPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_adventure_detail, LAYOUT_ACTIVITYADVENTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_adventure_point_detail, LAYOUT_ACTIVITYADVENTUREPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_ar, LAYOUT_ACTIVITYAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_city_card_detail, LAYOUT_ACTIVITYCITYCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_image_fullscreen, LAYOUT_ACTIVITYIMAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_information_detail, LAYOUT_ACTIVITYINFORMATIONDETAIL);
    // Lookup example: getDataBinder(component, view, R.layout.activity_main) reads 10 here. It
    // takes group (10 - 1) / 50 = 0 and reaches the case that accepts only the tag
    // "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_multi_image_fullscreen, LAYOUT_ACTIVITYMULTIIMAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_problem_detail, LAYOUT_ACTIVITYPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_qr_scanning, LAYOUT_ACTIVITYQRSCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_questionnaire, LAYOUT_ACTIVITYQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.activity_stream_fullscreen, LAYOUT_ACTIVITYSTREAMFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.dialog_benchmark, LAYOUT_DIALOGBENCHMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.dialog_vote_module, LAYOUT_DIALOGVOTEMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_accept_statements, LAYOUT_FRAGMENTACCEPTSTATEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_add_problem_camera, LAYOUT_FRAGMENTADDPROBLEMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_add_problem_description, LAYOUT_FRAGMENTADDPROBLEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_adventure_detail, LAYOUT_FRAGMENTADVENTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_adventure_point_detail, LAYOUT_FRAGMENTADVENTUREPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_adventure_point_quiz, LAYOUT_FRAGMENTADVENTUREPOINTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_adventure_points, LAYOUT_FRAGMENTADVENTUREPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_adventures, LAYOUT_FRAGMENTADVENTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_adventures_info, LAYOUT_FRAGMENTADVENTURESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_article_category_filter, LAYOUT_FRAGMENTARTICLECATEGORYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_articles, LAYOUT_FRAGMENTARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_choose_problem_category, LAYOUT_FRAGMENTCHOOSEPROBLEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_dummy, LAYOUT_FRAGMENTDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_explorer, LAYOUT_FRAGMENTEXPLORER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_galleries, LAYOUT_FRAGMENTGALLERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_lunch_deposit, LAYOUT_FRAGMENTLUNCHDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_mark_problem_location, LAYOUT_FRAGMENTMARKPROBLEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_municipality_tv, LAYOUT_FRAGMENTMUNICIPALITYTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_near_problems, LAYOUT_FRAGMENTNEARPROBLEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_problems, LAYOUT_FRAGMENTPROBLEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_publications, LAYOUT_FRAGMENTPUBLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_questionnaires, LAYOUT_FRAGMENTQUESTIONNAIRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_radio, LAYOUT_FRAGMENTRADIO);
    // The key keeps the layout's own "_1" while the constant name drops the underscore. The stored
    // value is still 53, which falls in group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_registration_page_1, LAYOUT_FRAGMENTREGISTRATIONPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_registration_page_2, LAYOUT_FRAGMENTREGISTRATIONPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_select_module, LAYOUT_FRAGMENTSELECTMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map, LAYOUT_FRAGMENTSMARTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map_cluster, LAYOUT_FRAGMENTSMARTMAPCLUSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map_filter, LAYOUT_FRAGMENTSMARTMAPFILTER);
    // fragment_splash maps to 60, and (60 - 1) / 50 = 1, so its binding is always built in
    // internalGetViewDataBinding1 and never in the first switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_statement_detail, LAYOUT_FRAGMENTSTATEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_statements_settings, LAYOUT_FRAGMENTSTATEMENTSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_sub_information, LAYOUT_FRAGMENTSUBINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_system_settings, LAYOUT_FRAGMENTSYSTEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.fragment_youtube, LAYOUT_FRAGMENTYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.layout_adventure_point_quiz, LAYOUT_LAYOUTADVENTUREPOINTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.layout_answer_check_box, LAYOUT_LAYOUTANSWERCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.layout_answer_first_page, LAYOUT_LAYOUTANSWERFIRSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.layout_answer_radio_button, LAYOUT_LAYOUTANSWERRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.layout_answer_slider, LAYOUT_LAYOUTANSWERSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.layout_answer_text, LAYOUT_LAYOUTANSWERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_adventure, LAYOUT_LISTITEMADVENTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_adventure_point_task, LAYOUT_LISTITEMADVENTUREPOINTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_article_category, LAYOUT_LISTITEMARTICLECATEGORY);
    // The _all variant maps to 76, one above list_item_article_category. Getting these two values
    // swapped would send each layout to the other's case, where the tag check would throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_article_category_all, LAYOUT_LISTITEMARTICLECATEGORYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_article_even, LAYOUT_LISTITEMARTICLEEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_article_image, LAYOUT_LISTITEMARTICLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_article_odd, LAYOUT_LISTITEMARTICLEODD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_city_card, LAYOUT_LISTITEMCITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_city_card_category, LAYOUT_LISTITEMCITYCARDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_gallery_1_1, LAYOUT_LISTITEMGALLERY11);
    // list_item_gallery_1_175 maps to 84. The key and the switch case both use that number, so the
    // case labeled LAYOUT_LISTITEMGALLERY1175 is the one that builds
    // ListItemGallery1175BindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_gallery_1_175, LAYOUT_LISTITEMGALLERY1175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_information, LAYOUT_LISTITEMINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_module, LAYOUT_LISTITEMMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_pinned_module, LAYOUT_LISTITEMPINNEDMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_point, LAYOUT_LISTITEMPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_problem, LAYOUT_LISTITEMPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_problem_category, LAYOUT_LISTITEMPROBLEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_publication, LAYOUT_LISTITEMPUBLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_publication_even, LAYOUT_LISTITEMPUBLICATIONEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_publication_odd, LAYOUT_LISTITEMPUBLICATIONODD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_questionnaire, LAYOUT_LISTITEMQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_select_module, LAYOUT_LISTITEMSELECTMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_status_log, LAYOUT_LISTITEMSTATUSLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_status_log_image, LAYOUT_LISTITEMSTATUSLOGIMAGE);
    // This is the last of the 99 puts. list_item_youtube maps to 99, the highest internal id,
    // which lands in group (99 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hu.peltafen.onkormanyzatom.R.layout.list_item_youtube, LAYOUT_LISTITEMYOUTUBE);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts the view only when its tag
   * equals the single tag string for that layout, then constructs the matching binding class from
   * the given component and view. Any other tag for a known id throws IllegalArgumentException
   * naming the layout and the tag it received. An id with no case here falls through and returns
   * null; getDataBinder's grouping keeps that from happening for ids in the table.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the dense internal id, not the R.layout value, so its labels are
    // compile-time constants. Dispatch does not depend on how R.layout values are numbered.
    switch(internalId) {
          // Comparing through the literal, ("...").equals(tag), works for a tag of any type. A tag
          // that is not a String is never equal, so it reaches the throw instead of causing a
          // ClassCastException.
          case  LAYOUT_ACTIVITYADDPROBLEM: {
            // Every tag string has the form "layout/" + layout name + "_0". The same string is a
            // key in InnerLayoutIdLookup, so a tag accepted here also makes getLayoutId return
            // R.layout.activity_add_problem.
            if ("layout/activity_add_problem_0".equals(tag)) {
              return new ActivityAddProblemBindingImpl(component, view);
            }
            // This line runs only when the tag is non-null, because getDataBinder already threw
            // for a null tag, and the tag differs from the expected string. Building the message
            // concatenates the tag, which calls its toString.
            throw new IllegalArgumentException("The tag for activity_add_problem is invalid. Received: " + tag);
          }
          // activity_adventure_detail (2) and fragment_adventure_detail (23) have separate ids,
          // tags and binding classes. If a fragment_adventure_detail root arrives with the
          // activity's layout id, it throws here instead of becoming the wrong binding.
          case  LAYOUT_ACTIVITYADVENTUREDETAIL: {
            if ("layout/activity_adventure_detail_0".equals(tag)) {
              return new ActivityAdventureDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_adventure_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYADVENTUREPOINTDETAIL: {
            if ("layout/activity_adventure_point_detail_0".equals(tag)) {
              return new ActivityAdventurePointDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_adventure_point_detail is invalid. Received: " + tag);
          }
          // activity_ar has the shortest name here. The comparison is on the whole string, so a
          // tag such as "layout/activity_article_detail_0" fails even though it starts with
          // "layout/activity_ar".
          case  LAYOUT_ACTIVITYAR: {
            if ("layout/activity_ar_0".equals(tag)) {
              return new ActivityArBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_ar is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYARTICLEDETAIL: {
            if ("layout/activity_article_detail_0".equals(tag)) {
              return new ActivityArticleDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCITYCARDDETAIL: {
            if ("layout/activity_city_card_detail_0".equals(tag)) {
              return new ActivityCityCardDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_city_card_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEVENTDETAIL: {
            if ("layout/activity_event_detail_0".equals(tag)) {
              return new ActivityEventDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYIMAGEFULLSCREEN: {
            if ("layout/activity_image_fullscreen_0".equals(tag)) {
              return new ActivityImageFullscreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_image_fullscreen is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINFORMATIONDETAIL: {
            if ("layout/activity_information_detail_0".equals(tag)) {
              return new ActivityInformationDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_information_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMULTIIMAGEFULLSCREEN: {
            if ("layout/activity_multi_image_fullscreen_0".equals(tag)) {
              return new ActivityMultiImageFullscreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_multi_image_fullscreen is invalid. Received: " + tag);
          }
          // activity_pdf (12) and fragment_pdf (47) are both in this method but in separate cases.
          // A root tagged "layout/fragment_pdf_0" passed with R.layout.activity_pdf fails this
          // check.
          case  LAYOUT_ACTIVITYPDF: {
            if ("layout/activity_pdf_0".equals(tag)) {
              return new ActivityPdfBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPROBLEMDETAIL: {
            if ("layout/activity_problem_detail_0".equals(tag)) {
              return new ActivityProblemDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_problem_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQRSCANNING: {
            if ("layout/activity_qr_scanning_0".equals(tag)) {
              return new ActivityQrScanningBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_qr_scanning is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUESTIONNAIRE: {
            if ("layout/activity_questionnaire_0".equals(tag)) {
              return new ActivityQuestionnaireBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_questionnaire is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSTART: {
            if ("layout/activity_start_0".equals(tag)) {
              return new ActivityStartBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSTREAMFULLSCREEN: {
            if ("layout/activity_stream_fullscreen_0".equals(tag)) {
              return new ActivityStreamFullscreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_stream_fullscreen is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGBENCHMARK: {
            if ("layout/dialog_benchmark_0".equals(tag)) {
              return new DialogBenchmarkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_benchmark is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGVOTEMODULE: {
            if ("layout/dialog_vote_module_0".equals(tag)) {
              return new DialogVoteModuleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_vote_module is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTACCEPTSTATEMENTS: {
            if ("layout/fragment_accept_statements_0".equals(tag)) {
              return new FragmentAcceptStatementsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_accept_statements is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDPROBLEMCAMERA: {
            if ("layout/fragment_add_problem_camera_0".equals(tag)) {
              return new FragmentAddProblemCameraBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_problem_camera is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDPROBLEMDESCRIPTION: {
            if ("layout/fragment_add_problem_description_0".equals(tag)) {
              return new FragmentAddProblemDescriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_problem_description is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADVENTUREDETAIL: {
            if ("layout/fragment_adventure_detail_0".equals(tag)) {
              return new FragmentAdventureDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_adventure_detail is invalid. Received: " + tag);
          }
          // The three adventure-point fragments (24, 25, 26) share a prefix. Exact equality keeps
          // "layout/fragment_adventure_points_0" from satisfying the point_detail case, and the
          // reverse holds too.
          case  LAYOUT_FRAGMENTADVENTUREPOINTDETAIL: {
            if ("layout/fragment_adventure_point_detail_0".equals(tag)) {
              return new FragmentAdventurePointDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_adventure_point_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADVENTUREPOINTQUIZ: {
            if ("layout/fragment_adventure_point_quiz_0".equals(tag)) {
              return new FragmentAdventurePointQuizBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_adventure_point_quiz is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADVENTUREPOINTS: {
            if ("layout/fragment_adventure_points_0".equals(tag)) {
              return new FragmentAdventurePointsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_adventure_points is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADVENTURES: {
            if ("layout/fragment_adventures_0".equals(tag)) {
              return new FragmentAdventuresBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_adventures is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADVENTURESINFO: {
            if ("layout/fragment_adventures_info_0".equals(tag)) {
              return new FragmentAdventuresInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_adventures_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTARTICLECATEGORYFILTER: {
            if ("layout/fragment_article_category_filter_0".equals(tag)) {
              return new FragmentArticleCategoryFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_article_category_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTARTICLES: {
            if ("layout/fragment_articles_0".equals(tag)) {
              return new FragmentArticlesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_articles is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHOOSEPROBLEMCATEGORY: {
            if ("layout/fragment_choose_problem_category_0".equals(tag)) {
              return new FragmentChooseProblemCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_choose_problem_category is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDASHBOARD: {
            if ("layout/fragment_dashboard_0".equals(tag)) {
              return new FragmentDashboardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDUMMY: {
            if ("layout/fragment_dummy_0".equals(tag)) {
              return new FragmentDummyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dummy is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITPROFILE: {
            if ("layout/fragment_edit_profile_0".equals(tag)) {
              return new FragmentEditProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEVENTS: {
            if ("layout/fragment_events_0".equals(tag)) {
              return new FragmentEventsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEXPLORER: {
            if ("layout/fragment_explorer_0".equals(tag)) {
              return new FragmentExplorerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_explorer is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
            if ("layout/fragment_forgot_password_0".equals(tag)) {
              return new FragmentForgotPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGALLERIES: {
            if ("layout/fragment_galleries_0".equals(tag)) {
              return new FragmentGalleriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_galleries is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINFORMATION: {
            if ("layout/fragment_information_0".equals(tag)) {
              return new FragmentInformationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new FragmentLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLUNCHDEPOSIT: {
            if ("layout/fragment_lunch_deposit_0".equals(tag)) {
              return new FragmentLunchDepositBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_lunch_deposit is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMARKPROBLEMLOCATION: {
            if ("layout/fragment_mark_problem_location_0".equals(tag)) {
              return new FragmentMarkProblemLocationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mark_problem_location is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMUNICIPALITYTV: {
            if ("layout/fragment_municipality_tv_0".equals(tag)) {
              return new FragmentMunicipalityTvBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_municipality_tv is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEARPROBLEMS: {
            if ("layout/fragment_near_problems_0".equals(tag)) {
              return new FragmentNearProblemsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_near_problems is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
            if ("layout/fragment_notification_settings_0".equals(tag)) {
              return new FragmentNotificationSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNOTIFICATIONS: {
            if ("layout/fragment_notifications_0".equals(tag)) {
              return new FragmentNotificationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
          }
          // This case builds FragmentPdfBindingImpl, which is a different class from the
          // ActivityPdfBindingImpl built under id 12, even though both layouts end in "pdf".
          case  LAYOUT_FRAGMENTPDF: {
            if ("layout/fragment_pdf_0".equals(tag)) {
              return new FragmentPdfBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROBLEMS: {
            if ("layout/fragment_problems_0".equals(tag)) {
              return new FragmentProblemsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_problems is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILE: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new FragmentProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          // This is the last case in this method, internal id 50. Id 51 and above are matched only
          // in internalGetViewDataBinding1. Moving a case between the two methods without changing
          // its number makes it unreachable, and getDataBinder then returns null for that layout.
          case  LAYOUT_FRAGMENTPUBLICATIONS: {
            if ("layout/fragment_publications_0".equals(tag)) {
              return new FragmentPublicationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_publications is invalid. Received: " + tag);
          }
        }
    // This line is reached only for an id with no case in this method, such as 51 or higher if
    // passed in directly. getDataBinder returns that null unchanged to its caller.
    return null;
  }

  /**
   * Works like internalGetViewDataBinding0 for internal ids 51 to 99. A matching tag builds the
   * binding, a mismatched tag throws IllegalArgumentException, and an id with no case returns
   * null. Only getDataBinder's group index 1 leads here.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The labels here run from LAYOUT_FRAGMENTQUESTIONNAIRES (51) to LAYOUT_LISTITEMYOUTUBE (99).
    // They must not overlap the first method's labels, or a layout would have two places to live
    // and only one would be reached.
    switch(internalId) {
          // Internal id 51 is the first case of group 1: (51 - 1) / 50 is 1.
          // fragment_questionnaires and list_item_questionnaire (95) are separate cases with
          // different tags.
          case  LAYOUT_FRAGMENTQUESTIONNAIRES: {
            if ("layout/fragment_questionnaires_0".equals(tag)) {
              return new FragmentQuestionnairesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_questionnaires is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRADIO: {
            if ("layout/fragment_radio_0".equals(tag)) {
              return new FragmentRadioBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
          }
          // The tag keeps the layout's own "_1", giving "layout/fragment_registration_page_1_0".
          // Pages 1 and 2 differ only in that digit, so each tag matches only its own case.
          case  LAYOUT_FRAGMENTREGISTRATIONPAGE1: {
            if ("layout/fragment_registration_page_1_0".equals(tag)) {
              return new FragmentRegistrationPage1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_registration_page_1 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREGISTRATIONPAGE2: {
            if ("layout/fragment_registration_page_2_0".equals(tag)) {
              return new FragmentRegistrationPage2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_registration_page_2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSELECTMODULE: {
            if ("layout/fragment_select_module_0".equals(tag)) {
              return new FragmentSelectModuleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_module is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSETTINGS: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new FragmentSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          // fragment_smart_map, fragment_smart_map_cluster and fragment_smart_map_filter (57 to
          // 59) share a prefix. A tag for the cluster or filter layout does not equal
          // "layout/fragment_smart_map_0", so it throws if the plain map's id is passed.
          case  LAYOUT_FRAGMENTSMARTMAP: {
            if ("layout/fragment_smart_map_0".equals(tag)) {
              return new FragmentSmartMapBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_smart_map is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSMARTMAPCLUSTER: {
            if ("layout/fragment_smart_map_cluster_0".equals(tag)) {
              return new FragmentSmartMapClusterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_smart_map_cluster is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSMARTMAPFILTER: {
            if ("layout/fragment_smart_map_filter_0".equals(tag)) {
              return new FragmentSmartMapFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_smart_map_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSPLASH: {
            if ("layout/fragment_splash_0".equals(tag)) {
              return new FragmentSplashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTATEMENTDETAIL: {
            if ("layout/fragment_statement_detail_0".equals(tag)) {
              return new FragmentStatementDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_statement_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTATEMENTSSETTINGS: {
            if ("layout/fragment_statements_settings_0".equals(tag)) {
              return new FragmentStatementsSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_statements_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSUBINFORMATION: {
            if ("layout/fragment_sub_information_0".equals(tag)) {
              return new FragmentSubInformationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sub_information is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSYSTEMSETTINGS: {
            if ("layout/fragment_system_settings_0".equals(tag)) {
              return new FragmentSystemSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_system_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWEB: {
            if ("layout/fragment_web_0".equals(tag)) {
              return new FragmentWebBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTYOUTUBE: {
            if ("layout/fragment_youtube_0".equals(tag)) {
              return new FragmentYoutubeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_youtube is invalid. Received: " + tag);
          }
          // layout_adventure_point_quiz (67) and fragment_adventure_point_quiz (25) share every
          // word after the prefix. Their tags, switch methods and binding classes all differ.
          case  LAYOUT_LAYOUTADVENTUREPOINTQUIZ: {
            if ("layout/layout_adventure_point_quiz_0".equals(tag)) {
              return new LayoutAdventurePointQuizBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_adventure_point_quiz is invalid. Received: " + tag);
          }
          // Five layout_answer_* cases (68 to 72) each build their own binding class. The caller
          // chooses which by the layoutId it passes; nothing in this method looks at the view
          // beyond its tag.
          case  LAYOUT_LAYOUTANSWERCHECKBOX: {
            if ("layout/layout_answer_check_box_0".equals(tag)) {
              return new LayoutAnswerCheckBoxBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_answer_check_box is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTANSWERFIRSTPAGE: {
            if ("layout/layout_answer_first_page_0".equals(tag)) {
              return new LayoutAnswerFirstPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_answer_first_page is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTANSWERRADIOBUTTON: {
            if ("layout/layout_answer_radio_button_0".equals(tag)) {
              return new LayoutAnswerRadioButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_answer_radio_button is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTANSWERSLIDER: {
            if ("layout/layout_answer_slider_0".equals(tag)) {
              return new LayoutAnswerSliderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_answer_slider is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTANSWERTEXT: {
            if ("layout/layout_answer_text_0".equals(tag)) {
              return new LayoutAnswerTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_answer_text is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMADVENTURE: {
            if ("layout/list_item_adventure_0".equals(tag)) {
              return new ListItemAdventureBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_adventure is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMADVENTUREPOINTTASK: {
            if ("layout/list_item_adventure_point_task_0".equals(tag)) {
              return new ListItemAdventurePointTaskBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_adventure_point_task is invalid. Received: " + tag);
          }
          // list_item_article_category (75) is checked for "layout/list_item_article_category_0"
          // only. A root tagged with the _all variant's string fails here, because the extra
          // "_all" makes the strings unequal.
          case  LAYOUT_LISTITEMARTICLECATEGORY: {
            if ("layout/list_item_article_category_0".equals(tag)) {
              return new ListItemArticleCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_article_category is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMARTICLECATEGORYALL: {
            if ("layout/list_item_article_category_all_0".equals(tag)) {
              return new ListItemArticleCategoryAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_article_category_all is invalid. Received: " + tag);
          }
          // The even and odd article items (77 and 79) are separate layouts with separate binding
          // classes. Nothing here picks one by position; the layoutId passed in decides which case
          // runs.
          case  LAYOUT_LISTITEMARTICLEEVEN: {
            if ("layout/list_item_article_even_0".equals(tag)) {
              return new ListItemArticleEvenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_article_even is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMARTICLEIMAGE: {
            if ("layout/list_item_article_image_0".equals(tag)) {
              return new ListItemArticleImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_article_image is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMARTICLEODD: {
            if ("layout/list_item_article_odd_0".equals(tag)) {
              return new ListItemArticleOddBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_article_odd is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCITYCARD: {
            if ("layout/list_item_city_card_0".equals(tag)) {
              return new ListItemCityCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_city_card is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCITYCARDCATEGORY: {
            if ("layout/list_item_city_card_category_0".equals(tag)) {
              return new ListItemCityCardCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_city_card_category is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMEVENT: {
            if ("layout/list_item_event_0".equals(tag)) {
              return new ListItemEventBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
          }
          // The expected tag is "layout/list_item_gallery_1_1_0": the layout's own "_1_1" followed
          // by the common "_0". It is a different string from the "_1_175" layout's tag in the
          // next case.
          case  LAYOUT_LISTITEMGALLERY11: {
            if ("layout/list_item_gallery_1_1_0".equals(tag)) {
              return new ListItemGallery11BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_gallery_1_1 is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMGALLERY1175: {
            if ("layout/list_item_gallery_1_175_0".equals(tag)) {
              return new ListItemGallery1175BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_gallery_1_175 is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMINFORMATION: {
            if ("layout/list_item_information_0".equals(tag)) {
              return new ListItemInformationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_information is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMMODULE: {
            if ("layout/list_item_module_0".equals(tag)) {
              return new ListItemModuleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_module is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMNOTIFICATION: {
            if ("layout/list_item_notification_0".equals(tag)) {
              return new ListItemNotificationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPINNEDMODULE: {
            if ("layout/list_item_pinned_module_0".equals(tag)) {
              return new ListItemPinnedModuleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_pinned_module is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPOINT: {
            if ("layout/list_item_point_0".equals(tag)) {
              return new ListItemPointBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_point is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPROBLEM: {
            if ("layout/list_item_problem_0".equals(tag)) {
              return new ListItemProblemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_problem is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPROBLEMCATEGORY: {
            if ("layout/list_item_problem_category_0".equals(tag)) {
              return new ListItemProblemCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_problem_category is invalid. Received: " + tag);
          }
          // The three publication list items (92, 93 and 94) are separate cases. The plain
          // list_item_publication tag does not equal the even or odd variant's tag, so each root
          // is bound only under its own layoutId.
          case  LAYOUT_LISTITEMPUBLICATION: {
            if ("layout/list_item_publication_0".equals(tag)) {
              return new ListItemPublicationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_publication is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPUBLICATIONEVEN: {
            if ("layout/list_item_publication_even_0".equals(tag)) {
              return new ListItemPublicationEvenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_publication_even is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPUBLICATIONODD: {
            if ("layout/list_item_publication_odd_0".equals(tag)) {
              return new ListItemPublicationOddBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_publication_odd is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMQUESTIONNAIRE: {
            if ("layout/list_item_questionnaire_0".equals(tag)) {
              return new ListItemQuestionnaireBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_questionnaire is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSELECTMODULE: {
            if ("layout/list_item_select_module_0".equals(tag)) {
              return new ListItemSelectModuleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_select_module is invalid. Received: " + tag);
          }
          // list_item_status_log (97) and list_item_status_log_image (98) differ only by the
          // "_image" suffix. Exact equality keeps each tag bound to its own class.
          case  LAYOUT_LISTITEMSTATUSLOG: {
            if ("layout/list_item_status_log_0".equals(tag)) {
              return new ListItemStatusLogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_status_log is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSTATUSLOGIMAGE: {
            if ("layout/list_item_status_log_image_0".equals(tag)) {
              return new ListItemStatusLogImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_status_log_image is invalid. Received: " + tag);
          }
          // This is the last case, internal id 99: (99 - 1) / 50 is 1. It is the highest id
          // reachable through the two-group dispatch as it stands.
          case  LAYOUT_LISTITEMYOUTUBE: {
            if ("layout/list_item_youtube_0".equals(tag)) {
              return new ListItemYoutubeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_youtube is invalid. Received: " + tag);
          }
        }
    // This line is reached only for an internal id with no case here. With the grouping in
    // getDataBinder, that means an id outside 51 to 99 passed in directly.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP. A layout missing from the table reads back as 0, and the method
   * returns null without looking at the view, which tells the caller this mapper has no binding
   * for that id. For a known layout it requires a non-null tag and hands off to the switch method
   * for the layout's group of 50.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_splash yields 60, and R.layout.activity_add_problem yields 1. Any
    // value that was never put yields SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table holds only 1 to 99, so testing for a value above zero is enough to tell a known
    // layout from an unknown one.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down. Each switch case then compares that same object, so
      // it is not read again from the view.
      final Object tag = view.getTag();
      // For a known layout, an untagged root throws a RuntimeException before any switch runs. For
      // an unknown layout, the method has already skipped this block, so a null tag there still
      // returns null without an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per method; internal ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked grouping examples. activity_add_problem: (1 - 1) / 50 = 0. fragment_publications:
      // (50 - 1) / 50 = 0. fragment_questionnaires: (51 - 1) / 50 = 1. list_item_youtube: (99 - 1)
      // / 50 = 1. Any other index falls past the switch and returns null.
      switch(methodIndex) {
        case 0: {
          // Group 0 covers internal ids 1 to 50. The result, whether a new binding or null, is
          // returned directly; a tag mismatch throws from inside the call.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Group 1 covers internal ids 51 to 99 and follows the same contract as group 0.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This line is reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when the group
    // index has no case.
    return null;
  }

  /**
   * Entry point for a binding over several root views. A null or empty array returns null before
   * any lookup. For a layout in the table, the first view must carry a non-null tag or a
   * RuntimeException is thrown. The body has no branch that builds a binding, so every call that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array never reaches the index. A
    // null array is also answered with null.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same R.layout-to-internal-id translation as the single-view method, with 0 meaning the
    // layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. The tags of any further views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check. It returns the R.layout value whose root carries this tag. For
   * example, "layout/fragment_login_0" yields R.layout.fragment_login, not the internal id 40. A
   * null tag or a tag missing from the table returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for a null tag means InnerLayoutIdLookup is not touched on this path. The
    // first non-null call is the one that fills its table.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, which does 99
    // puts once. Later calls only look up the key, and a tag that is not a key gives a null
    // Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException, so the ternary turns a
    // missing tag into 0 before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup. Ids 0 to 48 give their entries; for
   * example, 46 gives "viewModel" and 0 gives "_all". Any other id returns null, because
   * SparseArray.get returns null for a missing key and the value is passed through unchecked.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call of this method is what runs InnerBrLookup's static block and fills its 49
    // entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new ArrayList on every call. The list holds one newly constructed mapper from the
   * base adapters library, and its initial capacity of 1 matches that single entry. Each caller
   * gets its own list and its own mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one. Inside this file the short name would refer to this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class's static block runs only when sKeys is first read. In the code shown, that
   * happens only inside convertBrIdToString, so the table is filled on first use rather than when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 49 matches the entries 0 to 48 below. SparseArray keeps its keys sorted and
     * finds a key with a binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Id 0 holds "_all", and ids 1 to 48 hold names in ascending alphabetical order. A new name
      // placed alphabetically in the middle would shift every id after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptText");
      sKeys.put(2, "adapter");
      sKeys.put(3, "addressListener");
      sKeys.put(4, "adventure");
      sKeys.put(5, "article");
      sKeys.put(6, "card");
      sKeys.put(7, "category");
      sKeys.put(8, "categoryImage");
      sKeys.put(9, "cityCard");
      sKeys.put(10, "enabled");
      sKeys.put(11, "endDrawable");
      sKeys.put(12, "event");
      sKeys.put(13, "humidity");
      sKeys.put(14, "image");
      sKeys.put(15, "imagesAdapter");
      sKeys.put(16, "information");
      sKeys.put(17, "itemDecoration");
      sKeys.put(18, "itemSpace");
      sKeys.put(19, "menuAdapter");
      sKeys.put(20, "menuItemDecoration");
      // Example lookup: convertBrIdToString(21) returns "module". The similar names
      // "pinnedModulesAdapter" (23), "topLeftModule" (42) and "topRightModule" (43) are separate
      // entries with their own ids.
      sKeys.put(21, "module");
      sKeys.put(22, "notification");
      sKeys.put(23, "pinnedModulesAdapter");
      sKeys.put(24, "pinnedModulesSpace");
      sKeys.put(25, "placeholder");
      sKeys.put(26, "point");
      sKeys.put(27, "problem");
      sKeys.put(28, "problemCategory");
      sKeys.put(29, "progress");
      sKeys.put(30, "progressVisible");
      sKeys.put(31, "publication");
      sKeys.put(32, "question");
      sKeys.put(33, "questionnaire");
      sKeys.put(34, "realFeel");
      sKeys.put(35, "selected");
      sKeys.put(36, "snippet");
      sKeys.put(37, "startDrawable");
      sKeys.put(38, "status");
      sKeys.put(39, "task");
      sKeys.put(40, "taskAdapter");
      sKeys.put(41, "title");
      sKeys.put(42, "topLeftModule");
      sKeys.put(43, "topRightModule");
      sKeys.put(44, "url");
      sKeys.put(45, "user");
      sKeys.put(46, "viewModel");
      sKeys.put(47, "weather");
      // This is the last entry, 48 → "windSpeed". An id of 49 or above, or a negative id, makes
      // convertBrIdToString return null.
      sKeys.put(48, "windSpeed");
    }
  }

  /**
   * This holder class is filled on the first call of getLayoutId with a non-null tag. Its keys are
   * exactly the strings the switch cases compare against, and its values are the keys of
   * INTERNAL_LAYOUT_ID_LOOKUP. So the chain from tag to R.layout value to internal id runs through
   * all three tables, and they must stay in step.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 99 matches the 99 puts. Keys are compared with String.equals and hashCode,
     * so lookups are exact and case-sensitive.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Each key is the same literal the matching switch case accepts. Here
      // "layout/activity_add_problem_0" maps back to R.layout.activity_add_problem, the layout
      // whose internal id is 1.
      sKeys.put("layout/activity_add_problem_0", hu.peltafen.onkormanyzatom.R.layout.activity_add_problem);
      sKeys.put("layout/activity_adventure_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_adventure_detail);
      sKeys.put("layout/activity_adventure_point_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_adventure_point_detail);
      sKeys.put("layout/activity_ar_0", hu.peltafen.onkormanyzatom.R.layout.activity_ar);
      sKeys.put("layout/activity_article_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_article_detail);
      sKeys.put("layout/activity_city_card_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_city_card_detail);
      sKeys.put("layout/activity_event_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_event_detail);
      sKeys.put("layout/activity_image_fullscreen_0", hu.peltafen.onkormanyzatom.R.layout.activity_image_fullscreen);
      sKeys.put("layout/activity_information_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_information_detail);
      // getLayoutId("layout/activity_main_0") returns R.layout.activity_main. Passing that value
      // to getDataBinder with a root carrying the same tag builds ActivityMainBindingImpl.
      sKeys.put("layout/activity_main_0", hu.peltafen.onkormanyzatom.R.layout.activity_main);
      sKeys.put("layout/activity_multi_image_fullscreen_0", hu.peltafen.onkormanyzatom.R.layout.activity_multi_image_fullscreen);
      sKeys.put("layout/activity_pdf_0", hu.peltafen.onkormanyzatom.R.layout.activity_pdf);
      sKeys.put("layout/activity_problem_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_problem_detail);
      sKeys.put("layout/activity_qr_scanning_0", hu.peltafen.onkormanyzatom.R.layout.activity_qr_scanning);
      sKeys.put("layout/activity_questionnaire_0", hu.peltafen.onkormanyzatom.R.layout.activity_questionnaire);
      sKeys.put("layout/activity_start_0", hu.peltafen.onkormanyzatom.R.layout.activity_start);
      sKeys.put("layout/activity_stream_fullscreen_0", hu.peltafen.onkormanyzatom.R.layout.activity_stream_fullscreen);
      sKeys.put("layout/dialog_benchmark_0", hu.peltafen.onkormanyzatom.R.layout.dialog_benchmark);
      sKeys.put("layout/dialog_vote_module_0", hu.peltafen.onkormanyzatom.R.layout.dialog_vote_module);
      sKeys.put("layout/fragment_accept_statements_0", hu.peltafen.onkormanyzatom.R.layout.fragment_accept_statements);
      sKeys.put("layout/fragment_add_problem_camera_0", hu.peltafen.onkormanyzatom.R.layout.fragment_add_problem_camera);
      sKeys.put("layout/fragment_add_problem_description_0", hu.peltafen.onkormanyzatom.R.layout.fragment_add_problem_description);
      sKeys.put("layout/fragment_adventure_detail_0", hu.peltafen.onkormanyzatom.R.layout.fragment_adventure_detail);
      sKeys.put("layout/fragment_adventure_point_detail_0", hu.peltafen.onkormanyzatom.R.layout.fragment_adventure_point_detail);
      sKeys.put("layout/fragment_adventure_point_quiz_0", hu.peltafen.onkormanyzatom.R.layout.fragment_adventure_point_quiz);
      sKeys.put("layout/fragment_adventure_points_0", hu.peltafen.onkormanyzatom.R.layout.fragment_adventure_points);
      sKeys.put("layout/fragment_adventures_0", hu.peltafen.onkormanyzatom.R.layout.fragment_adventures);
      sKeys.put("layout/fragment_adventures_info_0", hu.peltafen.onkormanyzatom.R.layout.fragment_adventures_info);
      sKeys.put("layout/fragment_article_category_filter_0", hu.peltafen.onkormanyzatom.R.layout.fragment_article_category_filter);
      sKeys.put("layout/fragment_articles_0", hu.peltafen.onkormanyzatom.R.layout.fragment_articles);
      sKeys.put("layout/fragment_choose_problem_category_0", hu.peltafen.onkormanyzatom.R.layout.fragment_choose_problem_category);
      sKeys.put("layout/fragment_dashboard_0", hu.peltafen.onkormanyzatom.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dummy_0", hu.peltafen.onkormanyzatom.R.layout.fragment_dummy);
      sKeys.put("layout/fragment_edit_profile_0", hu.peltafen.onkormanyzatom.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_events_0", hu.peltafen.onkormanyzatom.R.layout.fragment_events);
      sKeys.put("layout/fragment_explorer_0", hu.peltafen.onkormanyzatom.R.layout.fragment_explorer);
      sKeys.put("layout/fragment_forgot_password_0", hu.peltafen.onkormanyzatom.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_galleries_0", hu.peltafen.onkormanyzatom.R.layout.fragment_galleries);
      sKeys.put("layout/fragment_information_0", hu.peltafen.onkormanyzatom.R.layout.fragment_information);
      sKeys.put("layout/fragment_login_0", hu.peltafen.onkormanyzatom.R.layout.fragment_login);
      sKeys.put("layout/fragment_lunch_deposit_0", hu.peltafen.onkormanyzatom.R.layout.fragment_lunch_deposit);
      sKeys.put("layout/fragment_mark_problem_location_0", hu.peltafen.onkormanyzatom.R.layout.fragment_mark_problem_location);
      sKeys.put("layout/fragment_municipality_tv_0", hu.peltafen.onkormanyzatom.R.layout.fragment_municipality_tv);
      sKeys.put("layout/fragment_near_problems_0", hu.peltafen.onkormanyzatom.R.layout.fragment_near_problems);
      sKeys.put("layout/fragment_notification_settings_0", hu.peltafen.onkormanyzatom.R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_notifications_0", hu.peltafen.onkormanyzatom.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_pdf_0", hu.peltafen.onkormanyzatom.R.layout.fragment_pdf);
      sKeys.put("layout/fragment_problems_0", hu.peltafen.onkormanyzatom.R.layout.fragment_problems);
      sKeys.put("layout/fragment_profile_0", hu.peltafen.onkormanyzatom.R.layout.fragment_profile);
      sKeys.put("layout/fragment_publications_0", hu.peltafen.onkormanyzatom.R.layout.fragment_publications);
      sKeys.put("layout/fragment_questionnaires_0", hu.peltafen.onkormanyzatom.R.layout.fragment_questionnaires);
      sKeys.put("layout/fragment_radio_0", hu.peltafen.onkormanyzatom.R.layout.fragment_radio);
      // The key keeps the layout's own "_1" before the common "_0". Dropping either part would
      // leave a string that getLayoutId does not find, so it would return 0.
      sKeys.put("layout/fragment_registration_page_1_0", hu.peltafen.onkormanyzatom.R.layout.fragment_registration_page_1);
      sKeys.put("layout/fragment_registration_page_2_0", hu.peltafen.onkormanyzatom.R.layout.fragment_registration_page_2);
      sKeys.put("layout/fragment_select_module_0", hu.peltafen.onkormanyzatom.R.layout.fragment_select_module);
      sKeys.put("layout/fragment_settings_0", hu.peltafen.onkormanyzatom.R.layout.fragment_settings);
      sKeys.put("layout/fragment_smart_map_0", hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map);
      sKeys.put("layout/fragment_smart_map_cluster_0", hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map_cluster);
      sKeys.put("layout/fragment_smart_map_filter_0", hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map_filter);
      sKeys.put("layout/fragment_splash_0", hu.peltafen.onkormanyzatom.R.layout.fragment_splash);
      sKeys.put("layout/fragment_statement_detail_0", hu.peltafen.onkormanyzatom.R.layout.fragment_statement_detail);
      sKeys.put("layout/fragment_statements_settings_0", hu.peltafen.onkormanyzatom.R.layout.fragment_statements_settings);
      sKeys.put("layout/fragment_sub_information_0", hu.peltafen.onkormanyzatom.R.layout.fragment_sub_information);
      sKeys.put("layout/fragment_system_settings_0", hu.peltafen.onkormanyzatom.R.layout.fragment_system_settings);
      sKeys.put("layout/fragment_web_0", hu.peltafen.onkormanyzatom.R.layout.fragment_web);
      sKeys.put("layout/fragment_youtube_0", hu.peltafen.onkormanyzatom.R.layout.fragment_youtube);
      sKeys.put("layout/layout_adventure_point_quiz_0", hu.peltafen.onkormanyzatom.R.layout.layout_adventure_point_quiz);
      sKeys.put("layout/layout_answer_check_box_0", hu.peltafen.onkormanyzatom.R.layout.layout_answer_check_box);
      sKeys.put("layout/layout_answer_first_page_0", hu.peltafen.onkormanyzatom.R.layout.layout_answer_first_page);
      sKeys.put("layout/layout_answer_radio_button_0", hu.peltafen.onkormanyzatom.R.layout.layout_answer_radio_button);
      sKeys.put("layout/layout_answer_slider_0", hu.peltafen.onkormanyzatom.R.layout.layout_answer_slider);
      sKeys.put("layout/layout_answer_text_0", hu.peltafen.onkormanyzatom.R.layout.layout_answer_text);
      sKeys.put("layout/list_item_adventure_0", hu.peltafen.onkormanyzatom.R.layout.list_item_adventure);
      sKeys.put("layout/list_item_adventure_point_task_0", hu.peltafen.onkormanyzatom.R.layout.list_item_adventure_point_task);
      sKeys.put("layout/list_item_article_category_0", hu.peltafen.onkormanyzatom.R.layout.list_item_article_category);
      sKeys.put("layout/list_item_article_category_all_0", hu.peltafen.onkormanyzatom.R.layout.list_item_article_category_all);
      sKeys.put("layout/list_item_article_even_0", hu.peltafen.onkormanyzatom.R.layout.list_item_article_even);
      sKeys.put("layout/list_item_article_image_0", hu.peltafen.onkormanyzatom.R.layout.list_item_article_image);
      sKeys.put("layout/list_item_article_odd_0", hu.peltafen.onkormanyzatom.R.layout.list_item_article_odd);
      sKeys.put("layout/list_item_city_card_0", hu.peltafen.onkormanyzatom.R.layout.list_item_city_card);
      sKeys.put("layout/list_item_city_card_category_0", hu.peltafen.onkormanyzatom.R.layout.list_item_city_card_category);
      sKeys.put("layout/list_item_event_0", hu.peltafen.onkormanyzatom.R.layout.list_item_event);
      // "layout/list_item_gallery_1_1_0" and "layout/list_item_gallery_1_175_0" on the next line
      // are distinct HashMap keys. Each returns its own R.layout value.
      sKeys.put("layout/list_item_gallery_1_1_0", hu.peltafen.onkormanyzatom.R.layout.list_item_gallery_1_1);
      sKeys.put("layout/list_item_gallery_1_175_0", hu.peltafen.onkormanyzatom.R.layout.list_item_gallery_1_175);
      sKeys.put("layout/list_item_information_0", hu.peltafen.onkormanyzatom.R.layout.list_item_information);
      sKeys.put("layout/list_item_module_0", hu.peltafen.onkormanyzatom.R.layout.list_item_module);
      sKeys.put("layout/list_item_notification_0", hu.peltafen.onkormanyzatom.R.layout.list_item_notification);
      sKeys.put("layout/list_item_pinned_module_0", hu.peltafen.onkormanyzatom.R.layout.list_item_pinned_module);
      sKeys.put("layout/list_item_point_0", hu.peltafen.onkormanyzatom.R.layout.list_item_point);
      sKeys.put("layout/list_item_problem_0", hu.peltafen.onkormanyzatom.R.layout.list_item_problem);
      sKeys.put("layout/list_item_problem_category_0", hu.peltafen.onkormanyzatom.R.layout.list_item_problem_category);
      sKeys.put("layout/list_item_publication_0", hu.peltafen.onkormanyzatom.R.layout.list_item_publication);
      sKeys.put("layout/list_item_publication_even_0", hu.peltafen.onkormanyzatom.R.layout.list_item_publication_even);
      sKeys.put("layout/list_item_publication_odd_0", hu.peltafen.onkormanyzatom.R.layout.list_item_publication_odd);
      sKeys.put("layout/list_item_questionnaire_0", hu.peltafen.onkormanyzatom.R.layout.list_item_questionnaire);
      sKeys.put("layout/list_item_select_module_0", hu.peltafen.onkormanyzatom.R.layout.list_item_select_module);
      sKeys.put("layout/list_item_status_log_0", hu.peltafen.onkormanyzatom.R.layout.list_item_status_log);
      sKeys.put("layout/list_item_status_log_image_0", hu.peltafen.onkormanyzatom.R.layout.list_item_status_log_image);
      // This is the last of the 99 puts. The entries are listed in the same order as the constants
      // and the INTERNAL_LAYOUT_ID_LOOKUP puts, which makes it easy to check that every layout
      // appears once in each table.
      sKeys.put("layout/list_item_youtube_0", hu.peltafen.onkormanyzatom.R.layout.list_item_youtube);
    }
  }
}
