/*
 * Maps Android layout resource ids to data-binding classes, so that a binding object can be built
 * for an inflated view. A static table turns each R.layout id into a dense internal number from 1
 * to 95. getDataBinder looks that number up, checks that the view carries a tag, and passes
 * control to one of two switch methods, split at 50, which compare the tag and construct the
 * matching binding. getLayoutId goes the other way, turning a tag string back into a resource id
 * by reflection, and convertBrIdToString names bindable-property ids from a small fixed table.
 * Both static tables are filled once during class initialization and are only read after that.
 */
package cn.com.obdarix.ikebang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.databinding.ActivityAccountSecurityBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityAuthCodeBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityBindPhoneBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityCertificateDetailBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityChooseSchoolBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityEditTextBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityForgotPwdBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityFullFillProfileBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityLoginBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityMyCollectBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityMyHistoryBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityMyResourceBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityProfessionalTitleSelectBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityRegisterSuccessBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivitySearchResultBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivitySelectRoleBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivitySettingBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityTakeCertificateBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityTeachSubjectBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityTeachSubjectSelectBindingImpl;
import cn.com.obdarix.ikebang.databinding.ActivityUserSettingsBindingImpl;
import cn.com.obdarix.ikebang.databinding.AnnouncementItemLayoutBindingImpl;
import cn.com.obdarix.ikebang.databinding.CollectFragmentItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.DesignFragmentBindingImpl;
import cn.com.obdarix.ikebang.databinding.EvaluationActivityBindingImpl;
import cn.com.obdarix.ikebang.databinding.EvaluationReportItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.EvaluationReportListActivityBindingImpl;
import cn.com.obdarix.ikebang.databinding.FragmentLoginBindingImpl;
import cn.com.obdarix.ikebang.databinding.FragmentMyBindingImpl;
import cn.com.obdarix.ikebang.databinding.FragmentRegisterBindingImpl;
import cn.com.obdarix.ikebang.databinding.FragmentSearchBindingImpl;
import cn.com.obdarix.ikebang.databinding.FragmentSearchHistoryBindingImpl;
import cn.com.obdarix.ikebang.databinding.FragmentSearchItemLayoutBindingImpl;
import cn.com.obdarix.ikebang.databinding.FragmentSearchResultBindingImpl;
import cn.com.obdarix.ikebang.databinding.ItemQuestionIndexBindingImpl;
import cn.com.obdarix.ikebang.databinding.ItemQuestionReslutIndexBindingImpl;
import cn.com.obdarix.ikebang.databinding.ItemTeachSelectedSubjectBindingImpl;
import cn.com.obdarix.ikebang.databinding.ItemTeachStageBindingImpl;
import cn.com.obdarix.ikebang.databinding.ItemTeachSubjectBindingImpl;
import cn.com.obdarix.ikebang.databinding.ItemTeachTipBindingImpl;
import cn.com.obdarix.ikebang.databinding.ItemVideoviewBindingImpl;
import cn.com.obdarix.ikebang.databinding.MaterialActivityMiniCourseBindingImpl;
import cn.com.obdarix.ikebang.databinding.MaterialEvaluationHeadItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.MaterialEvaluationItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.MaterialFragmentBindingImpl;
import cn.com.obdarix.ikebang.databinding.MaterialItemDetailCardBindingImpl;
import cn.com.obdarix.ikebang.databinding.MaterialItemStateCardBindingImpl;
import cn.com.obdarix.ikebang.databinding.MaterialItemSubtitleCardBindingImpl;
import cn.com.obdarix.ikebang.databinding.MaterialTagItemLayout2BindingImpl;
import cn.com.obdarix.ikebang.databinding.MaterialTagItemLayoutBindingImpl;
import cn.com.obdarix.ikebang.databinding.MiniCourseDescriptionFragmentBindingImpl;
import cn.com.obdarix.ikebang.databinding.MiniCourseEvaluationFragmentBindingImpl;
import cn.com.obdarix.ikebang.databinding.MsgItemLayoutBindingImpl;
import cn.com.obdarix.ikebang.databinding.PointsDetailActivityBindingImpl;
import cn.com.obdarix.ikebang.databinding.PointsItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.PrepareActivityBookCatalogBindingImpl;
import cn.com.obdarix.ikebang.databinding.PrepareBookItemLayoutBindingImpl;
import cn.com.obdarix.ikebang.databinding.PrepareBookItemTitleBindingImpl;
import cn.com.obdarix.ikebang.databinding.PrepareBookItemTitleLittleBindingImpl;
import cn.com.obdarix.ikebang.databinding.PrepareCatalogItemLayoutBindingImpl;
import cn.com.obdarix.ikebang.databinding.PrepareCatalogItemTitleLayoutBindingImpl;
import cn.com.obdarix.ikebang.databinding.PrepareFragmentPrepareLessonBindingImpl;
import cn.com.obdarix.ikebang.databinding.QuestionReslutItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.QuestionReslutTitleBindingImpl;
import cn.com.obdarix.ikebang.databinding.SchoolItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.SearchHistoryHotItemLayoutBindingImpl;
import cn.com.obdarix.ikebang.databinding.SelectSchoolActivityBindingImpl;
import cn.com.obdarix.ikebang.databinding.TableCountItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.TableDialogLayoutBindingImpl;
import cn.com.obdarix.ikebang.databinding.TableItemVideoviewBindingImpl;
import cn.com.obdarix.ikebang.databinding.TableLevelInputItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.TableLevelItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.TableListActivityBindingImpl;
import cn.com.obdarix.ikebang.databinding.TableListItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.TableTimeItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.TaskDetailActivityBindingImpl;
import cn.com.obdarix.ikebang.databinding.TaskDetailInfoActivityBindingImpl;
import cn.com.obdarix.ikebang.databinding.TaskDetailInfoContentBindingImpl;
import cn.com.obdarix.ikebang.databinding.TaskDetailInfoDevider1BindingImpl;
import cn.com.obdarix.ikebang.databinding.TaskDetailInfoDevider2BindingImpl;
import cn.com.obdarix.ikebang.databinding.TaskDetailInfoTeacherBindingImpl;
import cn.com.obdarix.ikebang.databinding.TaskDetailInfoTitleBindingImpl;
import cn.com.obdarix.ikebang.databinding.TaskDetailItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.TaskDetailTopItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.TaskListActivityBindingImpl;
import cn.com.obdarix.ikebang.databinding.TaskListItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.TestPaperResultActivityBindingImpl;
import cn.com.obdarix.ikebang.databinding.UserItemProfessionalTitleBindingImpl;
import cn.com.obdarix.ikebang.databinding.VideoListActivityBindingImpl;
import cn.com.obdarix.ikebang.databinding.VideoUploadActivityBindingImpl;
import cn.com.obdarix.ikebang.databinding.WidgetItemPrepareResouceBindingImpl;
import cn.com.obdarix.ikebang.databinding.WidgetItemTeachingDesginBindingImpl;
import cn.com.obdarix.ikebang.databinding.WidgetItemTeachingResourceBindingImpl;
import cn.com.obdarix.ikebang.databinding.WidgetPublishItemBindingImpl;
import cn.com.obdarix.ikebang.databinding.WidgetResourceItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method reads the static tables or creates new objects, and no instance fields exist, so
 * each instance behaves the same. The class overrides the lookup, reverse-lookup, property-name
 * and dependency methods of DataBinderMapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as "not in this table". The numbers must stay contiguous, because
   * getDataBinder sends number n to switch method (n - 1) / 50. A new layout therefore needs a
   * constant here, a put in the static block and a case in the method its number falls into.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 1;
  private static final int LAYOUT_ACTIVITYAUTHCODE = 2;
  private static final int LAYOUT_ACTIVITYBINDPHONE = 3;
  private static final int LAYOUT_ACTIVITYCERTIFICATEDETAIL = 4;
  private static final int LAYOUT_ACTIVITYCHOOSESCHOOL = 5;
  private static final int LAYOUT_ACTIVITYEDITTEXT = 6;
  private static final int LAYOUT_ACTIVITYFORGOTPWD = 7;
  private static final int LAYOUT_ACTIVITYFULLFILLPROFILE = 8;
  private static final int LAYOUT_ACTIVITYLOGIN = 9;
  private static final int LAYOUT_ACTIVITYMYCOLLECT = 10;
  private static final int LAYOUT_ACTIVITYMYHISTORY = 11;
  private static final int LAYOUT_ACTIVITYMYRESOURCE = 12;
  private static final int LAYOUT_ACTIVITYPROFESSIONALTITLESELECT = 13;
  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 14;
  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 15;
  private static final int LAYOUT_ACTIVITYSELECTROLE = 16;
  private static final int LAYOUT_ACTIVITYSETTING = 17;
  private static final int LAYOUT_ACTIVITYTAKECERTIFICATE = 18;
  private static final int LAYOUT_ACTIVITYTEACHSUBJECT = 19;
  private static final int LAYOUT_ACTIVITYTEACHSUBJECTSELECT = 20;
  private static final int LAYOUT_ACTIVITYUSERSETTINGS = 21;
  /**
   * Numbers follow the alphabetical order of the layout names, with activity_* layouts taking 1 to
   * 21. Only the value matters to the lookup, not where the constant sits in this list.
   */
  private static final int LAYOUT_ANNOUNCEMENTITEMLAYOUT = 22;
  private static final int LAYOUT_COLLECTFRAGMENTITEM = 23;
  private static final int LAYOUT_DESIGNFRAGMENT = 24;
  private static final int LAYOUT_EVALUATIONACTIVITY = 25;
  private static final int LAYOUT_EVALUATIONREPORTITEM = 26;
  private static final int LAYOUT_EVALUATIONREPORTLISTACTIVITY = 27;
  private static final int LAYOUT_FRAGMENTLOGIN = 28;
  private static final int LAYOUT_FRAGMENTMY = 29;
  private static final int LAYOUT_FRAGMENTREGISTER = 30;
  private static final int LAYOUT_FRAGMENTSEARCH = 31;
  private static final int LAYOUT_FRAGMENTSEARCHHISTORY = 32;
  private static final int LAYOUT_FRAGMENTSEARCHITEMLAYOUT = 33;
  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 34;
  private static final int LAYOUT_ITEMQUESTIONINDEX = 35;
  private static final int LAYOUT_ITEMQUESTIONRESLUTINDEX = 36;
  private static final int LAYOUT_ITEMTEACHSELECTEDSUBJECT = 37;
  private static final int LAYOUT_ITEMTEACHSTAGE = 38;
  private static final int LAYOUT_ITEMTEACHSUBJECT = 39;
  private static final int LAYOUT_ITEMTEACHTIP = 40;
  private static final int LAYOUT_ITEMVIDEOVIEW = 41;
  private static final int LAYOUT_MATERIALACTIVITYMINICOURSE = 42;
  private static final int LAYOUT_MATERIALEVALUATIONHEADITEM = 43;
  private static final int LAYOUT_MATERIALEVALUATIONITEM = 44;
  private static final int LAYOUT_MATERIALFRAGMENT = 45;
  private static final int LAYOUT_MATERIALITEMDETAILCARD = 46;
  private static final int LAYOUT_MATERIALITEMSTATECARD = 47;
  private static final int LAYOUT_MATERIALITEMSUBTITLECARD = 48;
  private static final int LAYOUT_MATERIALTAGITEMLAYOUT = 49;
  /**
   * This is the last number of the first group: (50 - 1) / 50 = 0, so its case must stay in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_MATERIALTAGITEMLAYOUT2 = 50;
  /**
   * This is the first number of the second group: (51 - 1) / 50 = 1, so this layout and every
   * later one is built in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_MINICOURSEDESCRIPTIONFRAGMENT = 51;
  private static final int LAYOUT_MINICOURSEEVALUATIONFRAGMENT = 52;
  private static final int LAYOUT_MSGITEMLAYOUT = 53;
  private static final int LAYOUT_POINTSDETAILACTIVITY = 54;
  private static final int LAYOUT_POINTSITEM = 55;
  private static final int LAYOUT_PREPAREACTIVITYBOOKCATALOG = 56;
  private static final int LAYOUT_PREPAREBOOKITEMLAYOUT = 57;
  private static final int LAYOUT_PREPAREBOOKITEMTITLE = 58;
  private static final int LAYOUT_PREPAREBOOKITEMTITLELITTLE = 59;
  private static final int LAYOUT_PREPARECATALOGITEMLAYOUT = 60;
  private static final int LAYOUT_PREPARECATALOGITEMTITLELAYOUT = 61;
  private static final int LAYOUT_PREPAREFRAGMENTPREPARELESSON = 62;
  private static final int LAYOUT_QUESTIONRESLUTITEM = 63;
  private static final int LAYOUT_QUESTIONRESLUTTITLE = 64;
  private static final int LAYOUT_SCHOOLITEM = 65;
  private static final int LAYOUT_SEARCHHISTORYHOTITEMLAYOUT = 66;
  private static final int LAYOUT_SELECTSCHOOLACTIVITY = 67;
  private static final int LAYOUT_TABLECOUNTITEM = 68;
  private static final int LAYOUT_TABLEDIALOGLAYOUT = 69;
  private static final int LAYOUT_TABLEITEMVIDEOVIEW = 70;
  private static final int LAYOUT_TABLELEVELINPUTITEM = 71;
  private static final int LAYOUT_TABLELEVELITEM = 72;
  private static final int LAYOUT_TABLELISTACTIVITY = 73;
  private static final int LAYOUT_TABLELISTITEM = 74;
  private static final int LAYOUT_TABLETIMEITEM = 75;
  private static final int LAYOUT_TASKDETAILACTIVITY = 76;
  private static final int LAYOUT_TASKDETAILINFOACTIVITY = 77;
  private static final int LAYOUT_TASKDETAILINFOCONTENT = 78;
  private static final int LAYOUT_TASKDETAILINFODEVIDER1 = 79;
  private static final int LAYOUT_TASKDETAILINFODEVIDER2 = 80;
  private static final int LAYOUT_TASKDETAILINFOTEACHER = 81;
  private static final int LAYOUT_TASKDETAILINFOTITLE = 82;
  private static final int LAYOUT_TASKDETAILITEM = 83;
  private static final int LAYOUT_TASKDETAILTOPITEM = 84;
  private static final int LAYOUT_TASKLISTACTIVITY = 85;
  private static final int LAYOUT_TASKLISTITEM = 86;
  private static final int LAYOUT_TESTPAPERRESULTACTIVITY = 87;
  private static final int LAYOUT_USERITEMPROFESSIONALTITLE = 88;
  private static final int LAYOUT_VIDEOLISTACTIVITY = 89;
  private static final int LAYOUT_VIDEOUPLOADACTIVITY = 90;
  private static final int LAYOUT_WIDGETITEMPREPARERESOUCE = 91;
  private static final int LAYOUT_WIDGETITEMTEACHINGDESGIN = 92;
  private static final int LAYOUT_WIDGETITEMTEACHINGRESOURCE = 93;
  private static final int LAYOUT_WIDGETPUBLISHITEM = 94;
  /**
   * This is the highest number in use: (95 - 1) / 50 = 1, so the second group holds 45 entries.
   * Number 101 would give (101 - 1) / 50 = 2, and the dispatch switch in getDataBinder has no case
   * for that quotient, so the call would return null.
   */
  private static final int LAYOUT_WIDGETRESOURCEITEM = 95;

  /**
   * Maps resource id to internal number. 95 is only the starting capacity, and it equals the count
   * of puts below, so the array need not grow while the static block fills it. Keys are kept
   * sorted, so each get is a binary search.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(95);

  static {
    // The static block runs once, when the class is first initialized, and so before any method
    // can read the table. Each put stores the platform resource id as the key and the internal
    // number as the value. A repeated key would replace the earlier value rather than add a second
    // entry.
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_auth_code, LAYOUT_ACTIVITYAUTHCODE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_certificate_detail, LAYOUT_ACTIVITYCERTIFICATEDETAIL);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_choose_school, LAYOUT_ACTIVITYCHOOSESCHOOL);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_edit_text, LAYOUT_ACTIVITYEDITTEXT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_forgot_pwd, LAYOUT_ACTIVITYFORGOTPWD);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_full_fill_profile, LAYOUT_ACTIVITYFULLFILLPROFILE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_my_history, LAYOUT_ACTIVITYMYHISTORY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_my_resource, LAYOUT_ACTIVITYMYRESOURCE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_professional_title_select, LAYOUT_ACTIVITYPROFESSIONALTITLESELECT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_select_role, LAYOUT_ACTIVITYSELECTROLE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_take_certificate, LAYOUT_ACTIVITYTAKECERTIFICATE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_teach_subject, LAYOUT_ACTIVITYTEACHSUBJECT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_teach_subject_select, LAYOUT_ACTIVITYTEACHSUBJECTSELECT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.activity_user_settings, LAYOUT_ACTIVITYUSERSETTINGS);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.announcement_item_layout, LAYOUT_ANNOUNCEMENTITEMLAYOUT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.collect_fragment_item, LAYOUT_COLLECTFRAGMENTITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.design_fragment, LAYOUT_DESIGNFRAGMENT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.evaluation_activity, LAYOUT_EVALUATIONACTIVITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.evaluation_report_item, LAYOUT_EVALUATIONREPORTITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.evaluation_report_list_activity, LAYOUT_EVALUATIONREPORTLISTACTIVITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.fragment_search_history, LAYOUT_FRAGMENTSEARCHHISTORY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.fragment_search_item_layout, LAYOUT_FRAGMENTSEARCHITEMLAYOUT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.item_question_index, LAYOUT_ITEMQUESTIONINDEX);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.item_question_reslut_index, LAYOUT_ITEMQUESTIONRESLUTINDEX);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.item_teach_selected_subject, LAYOUT_ITEMTEACHSELECTEDSUBJECT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.item_teach_stage, LAYOUT_ITEMTEACHSTAGE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.item_teach_subject, LAYOUT_ITEMTEACHSUBJECT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.item_teach_tip, LAYOUT_ITEMTEACHTIP);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.item_videoview, LAYOUT_ITEMVIDEOVIEW);
    // Layouts whose names begin with material_ take 42 to 50, and the run continues into 51 and
    // beyond with the mini_course_ layouts. This is where the two switch methods divide the table.
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.material_activity_mini_course, LAYOUT_MATERIALACTIVITYMINICOURSE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.material_evaluation_head_item, LAYOUT_MATERIALEVALUATIONHEADITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.material_evaluation_item, LAYOUT_MATERIALEVALUATIONITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.material_fragment, LAYOUT_MATERIALFRAGMENT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.material_item_detail_card, LAYOUT_MATERIALITEMDETAILCARD);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.material_item_state_card, LAYOUT_MATERIALITEMSTATECARD);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.material_item_subtitle_card, LAYOUT_MATERIALITEMSUBTITLECARD);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.material_tag_item_layout, LAYOUT_MATERIALTAGITEMLAYOUT);
    // The resource name itself ends in "_2". Its view tag is therefore
    // "layout/material_tag_item_layout_2_0", and getLayoutId strips only the final "_0" from it.
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.material_tag_item_layout_2, LAYOUT_MATERIALTAGITEMLAYOUT2);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.mini_course_description_fragment, LAYOUT_MINICOURSEDESCRIPTIONFRAGMENT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.mini_course_evaluation_fragment, LAYOUT_MINICOURSEEVALUATIONFRAGMENT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.msg_item_layout, LAYOUT_MSGITEMLAYOUT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.points_detail_activity, LAYOUT_POINTSDETAILACTIVITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.points_item, LAYOUT_POINTSITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.prepare_activity_book_catalog, LAYOUT_PREPAREACTIVITYBOOKCATALOG);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.prepare_book_item_layout, LAYOUT_PREPAREBOOKITEMLAYOUT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.prepare_book_item_title, LAYOUT_PREPAREBOOKITEMTITLE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.prepare_book_item_title_little, LAYOUT_PREPAREBOOKITEMTITLELITTLE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.prepare_catalog_item_layout, LAYOUT_PREPARECATALOGITEMLAYOUT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.prepare_catalog_item_title_layout, LAYOUT_PREPARECATALOGITEMTITLELAYOUT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.prepare_fragment_prepare_lesson, LAYOUT_PREPAREFRAGMENTPREPARELESSON);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.question_reslut_item, LAYOUT_QUESTIONRESLUTITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.question_reslut_title, LAYOUT_QUESTIONRESLUTTITLE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.school_item, LAYOUT_SCHOOLITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.search_history_hot_item_layout, LAYOUT_SEARCHHISTORYHOTITEMLAYOUT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.select_school_activity, LAYOUT_SELECTSCHOOLACTIVITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.table_count_item, LAYOUT_TABLECOUNTITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.table_dialog_layout, LAYOUT_TABLEDIALOGLAYOUT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.table_item_videoview, LAYOUT_TABLEITEMVIDEOVIEW);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.table_level_input_item, LAYOUT_TABLELEVELINPUTITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.table_level_item, LAYOUT_TABLELEVELITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.table_list_activity, LAYOUT_TABLELISTACTIVITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.table_list_item, LAYOUT_TABLELISTITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.table_time_item, LAYOUT_TABLETIMEITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.task_detail_activity, LAYOUT_TASKDETAILACTIVITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.task_detail_info_activity, LAYOUT_TASKDETAILINFOACTIVITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.task_detail_info_content, LAYOUT_TASKDETAILINFOCONTENT);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.task_detail_info_devider1, LAYOUT_TASKDETAILINFODEVIDER1);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.task_detail_info_devider2, LAYOUT_TASKDETAILINFODEVIDER2);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.task_detail_info_teacher, LAYOUT_TASKDETAILINFOTEACHER);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.task_detail_info_title, LAYOUT_TASKDETAILINFOTITLE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.task_detail_item, LAYOUT_TASKDETAILITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.task_detail_top_item, LAYOUT_TASKDETAILTOPITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.task_list_activity, LAYOUT_TASKLISTACTIVITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.task_list_item, LAYOUT_TASKLISTITEM);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.test_paper_result_activity, LAYOUT_TESTPAPERRESULTACTIVITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.user_item_professional_title, LAYOUT_USERITEMPROFESSIONALTITLE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.video_list_activity, LAYOUT_VIDEOLISTACTIVITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.video_upload_activity, LAYOUT_VIDEOUPLOADACTIVITY);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.widget_item_prepare_resouce, LAYOUT_WIDGETITEMPREPARERESOUCE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.widget_item_teaching_desgin, LAYOUT_WIDGETITEMTEACHINGDESGIN);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.widget_item_teaching_resource, LAYOUT_WIDGETITEMTEACHINGRESOURCE);
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.widget_publish_item, LAYOUT_WIDGETPUBLISHITEM);
    // This is the last entry, and it must match the case with value 95 near the end of
    // internalGetViewDataBinding1. A layout put here without a case there would reach that
    // method's final return null.
    layoutIds.put(cn.com.obdarix.ikebang.R.layout.widget_resource_item, LAYOUT_WIDGETRESOURCEITEM);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. It is called only from getDataBinder, after the
   * tag has been checked for null. For a number it has no case for, it returns null. For a known
   * number it returns a new binding only when the tag matches exactly, and otherwise throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is on the dense internal number, not on the resource id, so every case label is a
    // static final constant declared in this class.
    switch(internalId) {
      // Every case has the same three steps: compare the view tag with the exact literal for this
      // layout, construct the matching binding on a match, and otherwise throw
      // IllegalArgumentException. No case falls through to the next, because each branch either
      // returns or throws.
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        // equals is called on the string literal rather than on the tag, so a tag that is not an
        // equal String, for example an Integer, fails to match and reaches the throw instead of
        // causing a ClassCastException.
        if ("layout/activity_account_security_0".equals(tag)) {
          // A new binding object is created on every call, and none is cached, so two calls for
          // the same view give two distinct objects.
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the received tag. For example, internal
        // number 1 with tag "layout/activity_login_0" gives "The tag for activity_account_security
        // is invalid. Received: layout/activity_login_0". This points to a view inflated from a
        // different layout than the resource id suggests.
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHCODE: {
        if ("layout/activity_auth_code_0".equals(tag)) {
          return new ActivityAuthCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCERTIFICATEDETAIL: {
        if ("layout/activity_certificate_detail_0".equals(tag)) {
          return new ActivityCertificateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certificate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSESCHOOL: {
        if ("layout/activity_choose_school_0".equals(tag)) {
          return new ActivityChooseSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITTEXT: {
        if ("layout/activity_edit_text_0".equals(tag)) {
          return new ActivityEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPWD: {
        if ("layout/activity_forgot_pwd_0".equals(tag)) {
          return new ActivityForgotPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLFILLPROFILE: {
        if ("layout/activity_full_fill_profile_0".equals(tag)) {
          return new ActivityFullFillProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_fill_profile is invalid. Received: " + tag);
      }
      // Internal number 9 lands here. It is looked up from R.layout.activity_login through the
      // static table, and it needs the tag "layout/activity_login_0".
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECT: {
        if ("layout/activity_my_collect_0".equals(tag)) {
          return new ActivityMyCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYHISTORY: {
        if ("layout/activity_my_history_0".equals(tag)) {
          return new ActivityMyHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYRESOURCE: {
        if ("layout/activity_my_resource_0".equals(tag)) {
          return new ActivityMyResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFESSIONALTITLESELECT: {
        if ("layout/activity_professional_title_select_0".equals(tag)) {
          return new ActivityProfessionalTitleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_professional_title_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
        if ("layout/activity_register_success_0".equals(tag)) {
          return new ActivityRegisterSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTROLE: {
        if ("layout/activity_select_role_0".equals(tag)) {
          return new ActivitySelectRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_role is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAKECERTIFICATE: {
        if ("layout/activity_take_certificate_0".equals(tag)) {
          return new ActivityTakeCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_take_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHSUBJECT: {
        if ("layout/activity_teach_subject_0".equals(tag)) {
          return new ActivityTeachSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teach_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHSUBJECTSELECT: {
        if ("layout/activity_teach_subject_select_0".equals(tag)) {
          return new ActivityTeachSubjectSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teach_subject_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERSETTINGS: {
        if ("layout/activity_user_settings_0".equals(tag)) {
          return new ActivityUserSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ANNOUNCEMENTITEMLAYOUT: {
        if ("layout/announcement_item_layout_0".equals(tag)) {
          return new AnnouncementItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for announcement_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTFRAGMENTITEM: {
        if ("layout/collect_fragment_item_0".equals(tag)) {
          return new CollectFragmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collect_fragment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNFRAGMENT: {
        if ("layout/design_fragment_0".equals(tag)) {
          return new DesignFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for design_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVALUATIONACTIVITY: {
        if ("layout/evaluation_activity_0".equals(tag)) {
          return new EvaluationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evaluation_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EVALUATIONREPORTITEM: {
        if ("layout/evaluation_report_item_0".equals(tag)) {
          return new EvaluationReportItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evaluation_report_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVALUATIONREPORTLISTACTIVITY: {
        if ("layout/evaluation_report_list_activity_0".equals(tag)) {
          return new EvaluationReportListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evaluation_report_list_activity is invalid. Received: " + tag);
      }
      // fragment_login has a binding class of its own, separate from activity_login's. Each
      // resource needs its own table entry, its own case and its own tag literal.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHISTORY: {
        if ("layout/fragment_search_history_0".equals(tag)) {
          return new FragmentSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHITEMLAYOUT: {
        if ("layout/fragment_search_item_layout_0".equals(tag)) {
          return new FragmentSearchItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONINDEX: {
        if ("layout/item_question_index_0".equals(tag)) {
          return new ItemQuestionIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONRESLUTINDEX: {
        if ("layout/item_question_reslut_index_0".equals(tag)) {
          return new ItemQuestionReslutIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_reslut_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEACHSELECTEDSUBJECT: {
        if ("layout/item_teach_selected_subject_0".equals(tag)) {
          return new ItemTeachSelectedSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teach_selected_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEACHSTAGE: {
        if ("layout/item_teach_stage_0".equals(tag)) {
          return new ItemTeachStageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teach_stage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEACHSUBJECT: {
        if ("layout/item_teach_subject_0".equals(tag)) {
          return new ItemTeachSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teach_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEACHTIP: {
        if ("layout/item_teach_tip_0".equals(tag)) {
          return new ItemTeachTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teach_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOVIEW: {
        if ("layout/item_videoview_0".equals(tag)) {
          return new ItemVideoviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_videoview is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALACTIVITYMINICOURSE: {
        if ("layout/material_activity_mini_course_0".equals(tag)) {
          return new MaterialActivityMiniCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_activity_mini_course is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALEVALUATIONHEADITEM: {
        if ("layout/material_evaluation_head_item_0".equals(tag)) {
          return new MaterialEvaluationHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_evaluation_head_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALEVALUATIONITEM: {
        if ("layout/material_evaluation_item_0".equals(tag)) {
          return new MaterialEvaluationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_evaluation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALFRAGMENT: {
        if ("layout/material_fragment_0".equals(tag)) {
          return new MaterialFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALITEMDETAILCARD: {
        if ("layout/material_item_detail_card_0".equals(tag)) {
          return new MaterialItemDetailCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_item_detail_card is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALITEMSTATECARD: {
        if ("layout/material_item_state_card_0".equals(tag)) {
          return new MaterialItemStateCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_item_state_card is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALITEMSUBTITLECARD: {
        if ("layout/material_item_subtitle_card_0".equals(tag)) {
          return new MaterialItemSubtitleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_item_subtitle_card is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALTAGITEMLAYOUT: {
        if ("layout/material_tag_item_layout_0".equals(tag)) {
          return new MaterialTagItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_tag_item_layout is invalid. Received: " + tag);
      }
      // Case 50 closes this method. Its tag literal is the resource name
      // "material_tag_item_layout_2" followed by "_0". The digit in the name and the trailing "_0"
      // are separate parts of the string.
      case  LAYOUT_MATERIALTAGITEMLAYOUT2: {
        if ("layout/material_tag_item_layout_2_0".equals(tag)) {
          return new MaterialTagItemLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_tag_item_layout_2 is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the 50 cases. Through getDataBinder this cannot
    // happen, because only numbers 1 to 50 are sent here, and each of them has a case.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 95. It follows the same contract as
   * internalGetViewDataBinding0: a tag that is already known to be non-null, an exact tag match or
   * IllegalArgumentException, and null for a number with no case.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of the second group. Internal number 51 reaches this method because
      // (51 - 1) / 50 = 1 in getDataBinder.
      case  LAYOUT_MINICOURSEDESCRIPTIONFRAGMENT: {
        if ("layout/mini_course_description_fragment_0".equals(tag)) {
          return new MiniCourseDescriptionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mini_course_description_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MINICOURSEEVALUATIONFRAGMENT: {
        if ("layout/mini_course_evaluation_fragment_0".equals(tag)) {
          return new MiniCourseEvaluationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mini_course_evaluation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MSGITEMLAYOUT: {
        if ("layout/msg_item_layout_0".equals(tag)) {
          return new MsgItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSDETAILACTIVITY: {
        if ("layout/points_detail_activity_0".equals(tag)) {
          return new PointsDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for points_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSITEM: {
        if ("layout/points_item_0".equals(tag)) {
          return new PointsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for points_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPAREACTIVITYBOOKCATALOG: {
        if ("layout/prepare_activity_book_catalog_0".equals(tag)) {
          return new PrepareActivityBookCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepare_activity_book_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPAREBOOKITEMLAYOUT: {
        if ("layout/prepare_book_item_layout_0".equals(tag)) {
          return new PrepareBookItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepare_book_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPAREBOOKITEMTITLE: {
        if ("layout/prepare_book_item_title_0".equals(tag)) {
          return new PrepareBookItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepare_book_item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPAREBOOKITEMTITLELITTLE: {
        if ("layout/prepare_book_item_title_little_0".equals(tag)) {
          return new PrepareBookItemTitleLittleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepare_book_item_title_little is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPARECATALOGITEMLAYOUT: {
        if ("layout/prepare_catalog_item_layout_0".equals(tag)) {
          return new PrepareCatalogItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepare_catalog_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPARECATALOGITEMTITLELAYOUT: {
        if ("layout/prepare_catalog_item_title_layout_0".equals(tag)) {
          return new PrepareCatalogItemTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepare_catalog_item_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PREPAREFRAGMENTPREPARELESSON: {
        if ("layout/prepare_fragment_prepare_lesson_0".equals(tag)) {
          return new PrepareFragmentPrepareLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prepare_fragment_prepare_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONRESLUTITEM: {
        if ("layout/question_reslut_item_0".equals(tag)) {
          return new QuestionReslutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_reslut_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONRESLUTTITLE: {
        if ("layout/question_reslut_title_0".equals(tag)) {
          return new QuestionReslutTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_reslut_title is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHOOLITEM: {
        if ("layout/school_item_0".equals(tag)) {
          return new SchoolItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for school_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHHISTORYHOTITEMLAYOUT: {
        if ("layout/search_history_hot_item_layout_0".equals(tag)) {
          return new SearchHistoryHotItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_history_hot_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSCHOOLACTIVITY: {
        if ("layout/select_school_activity_0".equals(tag)) {
          return new SelectSchoolActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_school_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLECOUNTITEM: {
        if ("layout/table_count_item_0".equals(tag)) {
          return new TableCountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_count_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEDIALOGLAYOUT: {
        if ("layout/table_dialog_layout_0".equals(tag)) {
          return new TableDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEITEMVIDEOVIEW: {
        if ("layout/table_item_videoview_0".equals(tag)) {
          return new TableItemVideoviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_item_videoview is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLELEVELINPUTITEM: {
        if ("layout/table_level_input_item_0".equals(tag)) {
          return new TableLevelInputItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_level_input_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLELEVELITEM: {
        if ("layout/table_level_item_0".equals(tag)) {
          return new TableLevelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_level_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLELISTACTIVITY: {
        if ("layout/table_list_activity_0".equals(tag)) {
          return new TableListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLELISTITEM: {
        if ("layout/table_list_item_0".equals(tag)) {
          return new TableListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETIMEITEM: {
        if ("layout/table_time_item_0".equals(tag)) {
          return new TableTimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_time_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKDETAILACTIVITY: {
        if ("layout/task_detail_activity_0".equals(tag)) {
          return new TaskDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKDETAILINFOACTIVITY: {
        if ("layout/task_detail_info_activity_0".equals(tag)) {
          return new TaskDetailInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_detail_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKDETAILINFOCONTENT: {
        if ("layout/task_detail_info_content_0".equals(tag)) {
          return new TaskDetailInfoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_detail_info_content is invalid. Received: " + tag);
      }
      // Digits inside a resource name stay in the tag just before "_0".
      // "layout/task_detail_info_devider1_0" matches here and is kept apart from the "devider2"
      // case that follows.
      case  LAYOUT_TASKDETAILINFODEVIDER1: {
        if ("layout/task_detail_info_devider1_0".equals(tag)) {
          return new TaskDetailInfoDevider1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_detail_info_devider1 is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKDETAILINFODEVIDER2: {
        if ("layout/task_detail_info_devider2_0".equals(tag)) {
          return new TaskDetailInfoDevider2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_detail_info_devider2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKDETAILINFOTEACHER: {
        if ("layout/task_detail_info_teacher_0".equals(tag)) {
          return new TaskDetailInfoTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_detail_info_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKDETAILINFOTITLE: {
        if ("layout/task_detail_info_title_0".equals(tag)) {
          return new TaskDetailInfoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_detail_info_title is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKDETAILITEM: {
        if ("layout/task_detail_item_0".equals(tag)) {
          return new TaskDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKDETAILTOPITEM: {
        if ("layout/task_detail_top_item_0".equals(tag)) {
          return new TaskDetailTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_detail_top_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKLISTACTIVITY: {
        if ("layout/task_list_activity_0".equals(tag)) {
          return new TaskListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKLISTITEM: {
        if ("layout/task_list_item_0".equals(tag)) {
          return new TaskListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTPAPERRESULTACTIVITY: {
        if ("layout/test_paper_result_activity_0".equals(tag)) {
          return new TestPaperResultActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_paper_result_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMPROFESSIONALTITLE: {
        if ("layout/user_item_professional_title_0".equals(tag)) {
          return new UserItemProfessionalTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_professional_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOLISTACTIVITY: {
        if ("layout/video_list_activity_0".equals(tag)) {
          return new VideoListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOUPLOADACTIVITY: {
        if ("layout/video_upload_activity_0".equals(tag)) {
          return new VideoUploadActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_upload_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETITEMPREPARERESOUCE: {
        if ("layout/widget_item_prepare_resouce_0".equals(tag)) {
          return new WidgetItemPrepareResouceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_item_prepare_resouce is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETITEMTEACHINGDESGIN: {
        if ("layout/widget_item_teaching_desgin_0".equals(tag)) {
          return new WidgetItemTeachingDesginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_item_teaching_desgin is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETITEMTEACHINGRESOURCE: {
        if ("layout/widget_item_teaching_resource_0".equals(tag)) {
          return new WidgetItemTeachingResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_item_teaching_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETPUBLISHITEM: {
        if ("layout/widget_publish_item_0".equals(tag)) {
          return new WidgetPublishItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_publish_item is invalid. Received: " + tag);
      }
      // This is the last case, for internal number 95: (95 - 1) / 50 = 1. A new layout numbered 96
      // to 100 would also belong in this method.
      case  LAYOUT_WIDGETRESOURCEITEM: {
        if ("layout/widget_resource_item_0".equals(tag)) {
          return new WidgetResourceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_resource_item is invalid. Received: " + tag);
      }
    }
    // Unreachable through getDataBinder for numbers 51 to 95, since each of them has a case above.
    // Any other number gets null.
    return null;
  }

  /**
   * Single-root lookup. It translates the resource id, requires a non-null tag, and then picks a
   * switch method by group. It returns null for a layout missing from the table. It throws
   * RuntimeException for a missing tag and IllegalArgumentException for a tag that doesn't match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent. A resource id with no entry, such as
    // one from a layout without data binding, therefore yields 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive numbers go on, and every table value is 1 to 95. An unknown layout skips the
    // tag check and ends at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of unknown
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException here. A tag that is present but different
      // from the expected one raises IllegalArgumentException later, inside the switch methods.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method.
      switch ((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers internal numbers 1 to 50. For example, number 1 gives 0 / 50 = 0, and
        // number 50 gives 49 / 50 = 0; both go to internalGetViewDataBinding0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers internal numbers 51 to 100, and the table uses 51 to 95. For example,
        // 95 gives 94 / 50 = 1. Any other quotient has no case, so the call continues to the
        // return null below.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a resource id missing from the table. It would also be returned for a number
    // whose quotient had no case, though the table contains no such number.
    return null;
  }

  /**
   * Multi-root overload, taking an array of root views instead of one view. It performs the same
   * table lookup and tag check as the single-view method, but it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // exists further down.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: a missing key gives 0, and 0 skips the tag
    // check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on views[1] and later are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The check matches the single-view method's: a layout in the table whose first root view
        // has no tag raises a RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that doesn't throw. Even a layout in the table with a tagged first
    // view gets null, so this mapper builds no binding through the array path.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to a resource id. It checks the prefix and suffix, strips
   * them, and reads the public static int field of R.layout with that name. Any failure gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A root tag "layout/<name>_0" names the layout resource <name>.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // 0 is returned for a null tag, a tag without the "layout/" prefix or a tag without the "_0"
      // suffix. For example, "layout/fragment_my_1" fails the suffix test.
      return 0;
    }
    // The prefix "layout/" ends in "/" and the suffix is "_0", so the two can't overlap. Any tag
    // that passes the check therefore has at least 9 characters, and the substring below always
    // gets valid indices.
    try {
      // 7 is the length of "layout/", and 2 is the length of "_0". For "layout/fragment_my_0" (20
      // characters), substring(7, 18) gives "fragment_my", and the value of R.layout.fragment_my
      // is returned. getField finds only public fields, and getInt(null) works because R fields
      // are static.
      return cn.com.obdarix.ikebang.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, raised for a name with no matching field, and IllegalAccessException
      // both extend ReflectiveOperationException, and either one gives 0. Runtime exceptions that
      // are not reflective, such as IllegalArgumentException from getInt on a field that isn't an
      // int, are not caught here.
      return 0;
    }
  }

  /**
   * Turns a bindable-property id into its name, using the table in InnerBrLookup. The first call
   * loads that nested class, and the table is then filled in its own static block.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Id 3 gives "viewModel", while 6, or any
    // negative id, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // null is passed on unchanged, so callers see no difference between an id with no name and a
    // lookup that wasn't made.
    return tmpVal;
  }

  /**
   * Lists other mappers that the data-binding library should consult next to this one. A new list,
   * holding newly created mapper objects, is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 2 matches the number of add calls below, so the list doesn't resize while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from androidx.databinding is added first, so it comes before the
    // support-package mapper in the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The support package's own mapper class is fully qualified because it shares the simple name
    // DataBinderMapperImpl with this class.
    result.add(new cn.com.obdarix.ikebang.support.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in its own class, so the table is filled only when
   * convertBrIdToString first reads sKeys, and not when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * The constructor argument is only a starting capacity. The static block decides which keys
     * are present.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 is named "_all". Keys 0 to 5 are filled contiguously, and any key outside that range
      // has no entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "show");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "text");
      // Key 5 is the last entry, so convertBrIdToString returns null for any id of 6 or more.
      sKeys.put(5, "items");
    }
  }
}
