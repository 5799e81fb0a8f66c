/*
 * Turns clicks, page and popup views, slides, sign-in changes and order submissions into analytics
 * calls on QjStatistic.Companion. Most methods create a new QjEventBean and fill eventCode along
 * with a subset of pageId, pageTitle, elementContent, elementPosition, elementType, eventName and
 * clickContent. Some also add extra pairs to the map that getEvents() returns, and each of these
 * hands the bean to onClick, onShow or onSlide. The remaining methods build no bean and pass an
 * event name plus a new HashMap to onCustom. The page id comes from the caller, from a
 * StringDecoder.decode result, from the QjPageId singleton at call time, or is left unset, and the
 * class holds no fields of its own.
 */
package com.component.statistic.helper;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;
import com.component.statistic.event.QjMainTabItem;
import com.component.statistic.event.QjMeteorologyItem;
import com.component.statistic.event.QjStatisticItem;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Static-only helper with no fields. Each call builds its own bean or map and discards it after
 * the hand-off, so one call never sees data from an earlier one. The only state read across calls
 * is the current page id held by the QjPageId singleton.
 */
public class QjStatisticHelper {

    /**
     * Shortcut that forwards to the three-argument overload with two empty strings. For example,
     * clickEvent("a") reaches that overload as ("a", "", ""), so the bean is sent with eventCode
     * "a" and elementContent "".
     */
    public static void clickEvent(String eventCode) {
        clickEvent(eventCode, "", "");
    }

    /**
     * Copies the code and content into a new bean, stamps it with the page id that QjPageId
     * reports at the moment of the call, and passes it to onClick. Because the page id is read
     * here and not earlier, a click logged just after navigation carries the new screen's id.
     */
    public static void clickEvent(String eventCode, String elementPosition, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = eventCode;
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.elementContent = elementContent;
        // Fill every field before this call, because the bean is handed off here and this method
        // never touches it again.
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Unpacks a QjStatisticItem into the three-argument overload. A null item throws
     * NullPointerException on the first field read, before anything reaches QjStatistic.
     */
    public static void clickEvent(QjStatisticItem item) {
        clickEvent(item.eventCode, item.elementPosition, item.elementContent);
    }

    /**
     * Forwards to the full overload with empty position and content, so the show event carries
     * only the code and the current page id.
     */
    public static void showEvent(String eventCode) {
        showEvent(eventCode, "", "");
    }

    /**
     * Builds the bean the same way as the click overload, but it also copies elementPosition and
     * sends the result through onShow instead of onClick.
     */
    public static void showEvent(String eventCode, String elementPosition, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = eventCode;
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Both the event code and the page id come from StringDecoder.decode, not from QjPageId. The
     * reported page therefore does not follow the screen that is currently in front.
     */
    public static void meteorologyShow(QjMeteorologyItem item) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);

    }

    //点击视频
    public static void weatherVideoClick() {
        // The code and the content are fixed decoded values. The page id is read live from
        // QjPageId when the tap happens.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.elementContent = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    //显示视频
    public static void weatherVideoShow() {
        // The show counterpart of the video click. It sets only the code and the current page id
        // and leaves the other bean fields at their initial values.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = QjPageId.getInstance().getPageId();
        QjStatistic.Companion.onShow(bean);
    }

    public static void livingShow(String pageId) {
        // Sends a show event with a decoded code, placed on whichever page QjPageId reports as
        // current when the call runs.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = QjPageId.getInstance().getPageId();
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * The one-argument nearbydayClick takes the page id from QjPageId. The two-argument overload
     * further down uses a decoded page id instead, so choosing an overload also chooses where the
     * page id comes from.
     */
    public static void nearbydayClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event for the same feature. It carries the live page id and a decoded code, with no
     * element data.
     */
    public static void nearbydayShow() {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }


    /**
     * Sent through onSlide, the third bean channel next to onClick and onShow. The caller's text
     * describes what was slid.
     */
    public static void nearbydaySlide(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onSlide(bean);
    }

    /**
     * 小部件点击
     *
     * @param elementContent 小部件名称
     */
    public static void widgetsClick(String elementContent) {
        // The page id is a decoded constant, not the current page. Widget taps therefore report
        // the same page id whatever QjPageId holds at the time.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);

    }

    /**
     * Sends a custom event instead of a bean. A single map entry under a decoded key holds the
     * account id, and onCustom receives that map together with a decoded event name.
     */
    public static void uploadUmengUserId(String accountId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }

    /**
     * Puts the three caller strings under three decoded keys. A HashMap keeps one value per key,
     * so if two of those keys decoded to equal text, the later put would replace the earlier
     * value.
     */
    public static void hwSubpackageTrackId(String event, String trackId, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trackId);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }

    /**
     * The code and the page id are both decoded constants, and the caller supplies only the
     * content. Null content is stored as null, since nothing here converts it.
     */
    public static void siteShow(String pageId, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Fills the fuller bean layout that several click methods here share: an explicit empty
     * pageTitle, the caller's content and position, and a decoded elementType.
     */
    public static void siteClick(String elementContent, String elementPosition) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }


    /**
     * 查看支付弹窗
     */
    public static void paidPopupShow(String pageId, String type, String status, int day) {
        // Takes the page id straight from the caller instead of from QjPageId, so a popup can
        // report the page that opened it.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        // Extra attributes go into the map returned by getEvents() before onShow runs, because the
        // bean is handed off in that call and is not touched afterwards.
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        // day is an int, so put autoboxes it to Integer and the map holds a number, not text. For
        // example, day 7 is stored as Integer 7, while type and status stay Strings.
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), day);
        QjStatistic.Companion.onShow(bean);
    }


    /**
     * 支付弹窗点击
     */
    public static void paidPopupClick(String pageId, String elementContent, String type, String status, int day) {
        // Carries the same three map attributes as paidPopupShow plus the tapped element's
        // content, and sends the bean through onClick.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        // These entries are filled the same way as in paidPopupShow, so code that reads both
        // events can look up the same decoded keys.
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), day);
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * 挽留弹窗1查看
     */
    public static void retainPopup1Show(String pageId, String elementContent, String cancel, String confirm) {
        // The cancel and confirm button texts go into the event map under two decoded keys. A null
        // text is stored as a null value, which HashMap accepts without error.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cancel);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), confirm);
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * 挽留弹窗1点击
     */
    public static void retainPopup1Click(String pageId, String elementContent, String cancel, String confirm) {
        // Sets the same fields and map entries as retainPopup1Show, but sends the bean through
        // onClick.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cancel);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), confirm);
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * 挽留弹窗2查看
     */
    public static void retainPopup2Show(String pageId, String elementContent, String cancel, String confirm) {
        // Has the same layout as the first retain popup's show event, with its own decoded event
        // code.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cancel);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), confirm);
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * 挽留弹窗2点击
     */
    public static void retainPopup2Click(String pageId, String elementContent, String cancel, String confirm) {
        // Click event for the second retain popup. It fills the fields in the same way as
        // retainPopup2Show and goes through onClick.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cancel);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), confirm);
        QjStatistic.Companion.onClick(bean);
    }


    /**
     * Uses the current page id. It blanks pageTitle and elementPosition explicitly and gives
     * elementType a decoded value.
     */
    public static void calendarClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.pageTitle = "";
        bean.elementContent = elementContent;
        bean.elementPosition = "";
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * The title is supplied by the caller, while the page id is read live from QjPageId.
     */
    public static void dialogClick(String elementContent, String pageTitle) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.pageTitle = pageTitle;
        QjStatistic.Companion.onClick(bean);
    }


    /**
     * The parameter order is title first, then page id, which is the reverse of most methods here.
     * Both parameters are Strings, so swapping them at a call site still compiles and silently
     * mislabels the event.
     */
    public static void dialogShow(String pageTitle, String pageId) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = pageId;
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = pageTitle;
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Takes no input. Apart from the empty pageTitle, every field it sets comes from
     * StringDecoder.decode, so nothing in the bean depends on the call site or on QjPageId.
     */
    public static void chargingScreenClick() {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Sent through onSlide with a decoded page id and type. Only the content comes from the
     * caller.
     */
    public static void lockScreenSlide(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = "";
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onSlide(bean);
    }

    /**
     * Sets both the page id and the position from decoded values. The caller supplies only the
     * content.
     */
    public static void typhoonClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Slide event in which the caller supplies the page id, content and position. The title is
     * blank, and the type is decoded.
     */
    public static void infoSlide(String pageId, String elementContent, String elementPosition) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onSlide(bean);
    }

    /**
     * Building the content as "" + title turns a null title into the text "null" instead of
     * leaving the field null.
     */
    public static void infoClick(String pageId, String title, String content) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = "" + title;
        QjStatistic.Companion.onClick(bean);
    }


    /**
     * Show event whose page id is supplied by the caller rather than read from QjPageId.
     */
    public static void hour24Show(String pageId) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Click event that carries the caller's page id and content, sent through onClick.
     */
    public static void hour24Click(String pageId, String elementContent, String propertyId) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }


    /**
     * Carries the caller's page id and content and hands the bean to onClick.
     */
    public static void hour24Slide2(String pageId, String elementContent, String propertyId) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Slide event carrying the caller's page id and content, sent through onSlide.
     */
    public static void hour24Slide(String pageId, String elementContent, String propertyId) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onSlide(bean);
    }

    /**
     * Uses the fuller layout with the caller's page id. The title and position are blank, and the
     * type and name are decoded.
     */
    public static void newGuideClick(String pageId,
                                     String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        bean.elementPosition = "";
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * The position comes first and the content second, the opposite order from siteClick and
     * setClick. Both are Strings, so swapped arguments compile without warning.
     */
    public static void fortuneClick(String elementPosition, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Sends a click with the caller's page id and content and nothing else.
     */
    public static void nextClick(String pageId, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Unlike operationClick below, the page id here is a decoded constant and not a caller
     * argument.
     */
    public static void operationIconClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Click event whose page id is chosen by the caller, with the tapped element's content.
     */
    public static void operationClick(String pageId, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Reads the current page id from QjPageId and adds the caller's content.
     */
    public static void searchPageClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * The page id is decoded. The content and position are copied as given, in that parameter
     * order.
     */
    public static void setClick(String elementContent, String elementPosition) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        QjStatistic.Companion.onClick(bean);
    }


    /**
     * Sets only the event code, so the page id and all element fields keep whatever QjEventBean
     * starts them with.
     */
    public static void setPageServiceClick() {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Uses the fuller click layout with a decoded page id, type and name. The caller supplies the
     * content and position.
     */
    public static void taskClick(String elementContent, String elementPosition) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Has the same field layout as taskClick, with its own decoded code, page id, type and name.
     */
    public static void askClick(String elementContent, String elementPosition) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    //查看-切换城市
    public static void switchCitySlide() {
        // Sends a bean that carries only an event code, through onShow.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Click event for the 25-hour index. It uses the live page id and the caller's content.
     */
    public static void weatherindex25hClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event for the same index. It sets only the live page id and a decoded code.
     */
    public static void weatherindex25hShow() {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Click event for the 15-day index. It uses the same layout as the 25-hour version, with its
     * own decoded code.
     */
    public static void weatherindex15dayClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event for the 15-day index, with the live page id and a decoded code.
     */
    public static void weatherindex15dayShow() {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Show event for the index area as a whole, filled in the same way as the two show events
     * above.
     */
    public static void weatherindexShow() {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Sets no page id at all, so that field keeps the bean's initial value.
     */
    public static void airQuality1Click(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Sends only a decoded code and the page id currently held by QjPageId.
     */
    public static void airQualityClick(String position) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = QjPageId.getInstance().getPageId();
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * The page id is a decoded constant, and only the content comes from the caller.
     */
    public static void day15Click(String elementContent, String elementPosition) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * The element position is the only caller-supplied value copied into the bean. The page id is
     * decoded.
     */
    public static void airmapClick(String content, String elementPosition) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementPosition = elementPosition;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Uses the live page id. Of the two String parameters, the second one becomes elementContent.
     */
    public static void dateClick(String content, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Uses the live page id and the caller's content. The position is blank, and the name and type
     * are decoded.
     */
    public static void shareClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.elementContent = elementContent;
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementPosition = "";
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }


    // 查看--返回
    public static void backClick(String pageId) {
        // The page id is the only caller-supplied field. The content and position are explicitly
        // blank, and the type and name are decoded.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = pageId;
        bean.elementContent = "";
        bean.elementPosition = "";
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    // 查看--钓鱼
    public static void fishClick(String elementContent, String elementPosition) {
        // Fuller click layout with a decoded page id, type and name, plus the caller's content and
        // position.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Sends only a decoded code and the current page id through onShow.
     */
    public static void airqualityShowShow(String propertyName) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = QjPageId.getInstance().getPageId();
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Decoded code and page id, with the caller's content.
     */
    public static void rainClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }


    /**
     * Short layout: a decoded code and page id plus the content.
     */
    public static void voicePageClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Unlike voicePageClick, it also fills a decoded position, type and name and blanks the title.
     */
    public static void voicePageOtherClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * The position is the first parameter and the content the second. The page id, type and name
     * are decoded.
     */
    public static void voiceSetPageClick(String elementPosition, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    // 查看--音乐点击
    public static void musicClick(String elementContent, String elementPosition) {
        // Fuller click layout in which the caller supplies the content and position and every
        // other field except the blank title is decoded.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }


    // 查看--壁纸
    public static void wallpaperPageClick(String elementContent) {
        // Decoded page id and type, a blank title and position, and the caller's content.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.elementContent = elementContent;
        bean.elementPosition = "";
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }


    /**
     * Takes no input and sends a decoded code and page id through onClick.
     */
    public static void pseudoUnloadClick() {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * The caller supplies the page id and content. The position is blank, and the type is decoded.
     */
    public static void videoClick(String pageId, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.pageTitle = "";
        bean.elementContent = elementContent;
        bean.elementPosition = "";
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Uses the live page id, a decoded position, type and name, and the caller's content.
     */
    public static void fontSettingsClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.pageTitle = "";
        bean.elementContent = elementContent;
        bean.elementPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * clickContent is a separate field from elementContent, so the entry's identity and the text
     * that was tapped are stored apart.
     */
    public static void huaFeiEntryClick(String elementContent, String clickContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.clickContent = clickContent;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show counterpart of huaFeiEntryClick. It uses the same decoded page id without clickContent.
     */
    public static void huaFeiEntryShow(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onShow(bean);
    }


    /**
     * Click on the warning popup. It uses the live page id and the caller's content.
     */
    public static void weatherWarnPopupClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Decoded page id and code, with the caller's content and position in that order.
     */
    public static void addcityClick(String elementContent, String elementPosition) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Has the same shape as addcityClick, with its own decoded page id and code.
     */
    public static void editcityClick(String elementContent, String elementPosition) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Sends the caller's page id and content through onClick.
     */
    public static void videoPlayClick(String pageId, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Has the same layout as videoPlayClick, under its own decoded code.
     */
    public static void farmingPlayClick(String pageId, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event for the warning popup with the live page id, and no content.
     */
    public static void weatherWarnPopupShow() {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Java selects this overload for two String arguments. It uses a decoded page id and copies
     * both content and position.
     */
    public static void pushClick(String elementContent, String elementPosition) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Selected for three String arguments. The page id comes from the caller, and elementPosition
     * is set to an empty string instead of a value.
     */
    public static void pushClick(String pageId, String elementContent, String source) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        bean.elementPosition = "";
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Decoded code and page id, and only the first argument goes into the bean.
     */
    public static void healthClick(String elementContent, String page) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Sets elementContent and clickContent separately, in the same way as huaFeiEntryClick.
     */
    public static void videoEntryClick(String elementContent, String clickContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.clickContent = clickContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event for the same entry, with a decoded page id and the caller's content.
     */
    public static void videoEntryShow(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Sets no page id. Only the content, the clicked text and a decoded code are filled.
     */
    public static void weatherFloatIconClick(String elementContent, String clickContent) {
        QjEventBean bean = new QjEventBean();
        bean.elementContent = elementContent;
        bean.clickContent = clickContent;
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event for the floating icon, with content and a decoded code.
     */
    public static void weatherFloatIconShow(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.elementContent = elementContent;
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Click event with the caller's content and a decoded code and no page id.
     */
    public static void stewardSelfadClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.elementContent = elementContent;
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event that sets only a decoded code.
     */
    public static void stewardSelfadShow() {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Has the same shape as stewardSelfadClick, with its own decoded code.
     */
    public static void startSelfadClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.elementContent = elementContent;
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event that sets only a decoded code.
     */
    public static void startSelfadShow() {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Show event in which the caller names the page.
     */
    public static void signInPageShow(String pageId) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * isVip is boxed to Boolean before it is stored, so the map mixes String and Boolean values.
     */
    public static void signInSuccess(String userId, boolean isVip, String type) {
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isVip);
        // The custom sign-in event is sent before onLoginEvent passes the user id to QjStatistic.
        // onLoginEvent is called on the class itself rather than through Companion.
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), eventMap);
        QjStatistic.onLoginEvent(userId);
    }

    /**
     * Sends a custom event with an empty map, so only its name travels, and then calls
     * onLogoutEvent.
     */
    public static void signOutSuccess() {
        HashMap<String, Object> eventMap = new HashMap<>();
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), eventMap);
        QjStatistic.onLogoutEvent();
    }


    //失败
    public static void signInFail(String type) {
        // One map entry holds the failure type, sent under a decoded event name.
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), eventMap);
    }

    /**
     * Sends a decoded code and page id through onClick.
     */
    public static void voiceWeeklyShow() {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * The message is stored in the bean's event map, not in a bean field.
     */
    public static void huafeiPopupShow(String message) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * The popup type goes into the event map, and the tapped element's text goes into
     * elementContent.
     */
    public static void huafeiPopupClick(String popupType, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupType);
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event that sets only a decoded code.
     */
    public static void huafeiPageShow() {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Click event with a decoded code and the caller's content and no page id.
     */
    public static void huafeiPageClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    //运营活动 --展示
    public static void homeOperationShow(String elementContent) {
        // Sets only the content and a decoded code before onShow.
        QjEventBean bean = new QjEventBean();
        bean.elementContent = elementContent;
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    //运营活动 --点击
    public static void homeOperationClick(String elementContent, String clickContent) {
        // Keeps elementContent and clickContent apart, in the same way as the other entry clicks.
        QjEventBean bean = new QjEventBean();
        bean.elementContent = elementContent;
        bean.clickContent = clickContent;
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    //首页滑动
    public static void homeSlide() {
        // Slide event carrying the live page id and a decoded code.
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onSlide(bean);
    }

    //商城提交
    public static void goodsOrderSubmit(String goods_name,String totalCount,String totalMoney,int stock,String address) {
        // stock is an int and is boxed to Integer, while totalCount and totalMoney arrive as text.
        // For example, stock 3 is stored as Integer 3, while totalCount "3" stays a String.
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goods_name);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalCount);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalMoney);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stock);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), address);

        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), eventMap);
    }
    //商城提交
    public static void hfgoodsOrderSubmit(String product_name,int count,String price,String address) {
        // count is boxed to Integer here, unlike the String totalCount used in goodsOrderSubmit.
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), product_name);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        // price is joined to a decoded string with +, so a null price becomes the text "null"
        // followed by that suffix rather than a null entry.
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), address);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), eventMap);
    }

    //商城挽留弹窗---展示
    public static void hfretainPopupShow(String type) {
        // The type is stored in the event map, and no page id or content is set.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        QjStatistic.Companion.onShow(bean);

    }

    //商城挽留弹窗-点击
    public static void hfretainPopupClick(String type,String elementContent) {
        // The caller's type is stored in the event map, and the tapped text is stored in
        // elementContent.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        QjStatistic.Companion.onClick(bean);
    }

    //商城支付弹窗--展示
    public static void hfcouponPaidPopupShow(String coupon) {
        // The coupon value goes into the event map, and no page id is set.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), coupon);
        QjStatistic.Companion.onShow(bean);

    }

    //商城支付弹窗--点击
    public static void hfcouponPaidPopupClick(String goods_name, String elementContent) {
        // The goods name is stored in the map, and the tapped element's text is stored in
        // elementContent.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goods_name);

        QjStatistic.Companion.onClick(bean);
    }


    //商城支付弹窗--展示
    public static void hfPaidPopupShow(String goods_name) {
        // The goods name is joined with a decoded suffix before storage, so a null name is stored
        // as the text "null" plus that suffix.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goods_name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjStatistic.Companion.onShow(bean);

    }

    //商城支付弹窗--点击
    public static void hfPaidPopupClick(String goods_name, String elementContent) {
        // Applies the same suffix join as hfPaidPopupShow and adds the tapped element's content.
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        HashMap<String, Object> eventMap = bean.getEvents();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goods_name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjStatistic.Companion.onClick(bean);
    }

    //商城关联手机号异常
    public static void hfNumberAbnormal() {
        // Sends a custom event with an empty map, so only the decoded name is reported.
        HashMap<String, Object> eventMap = new HashMap<>();
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), eventMap);
    }

    /**
     * totalCount is boxed to Integer. totalMoney and lately stay Strings under their decoded keys.
     */
    public static void hfTicketOrderSubmit(String goods_name,  int totalCount, String totalMoney,String lately) {
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goods_name);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalCount);

        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalMoney);
        eventMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lately);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), eventMap);
    }

    /**
     * Click event with the live page id and the caller's content.
     */
    public static void contrastClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event with the live page id and a decoded code.
     */
    public static void contrastShow() {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Takes no input. The title, content and position are blank, and the page id and type are
     * decoded.
     */
    public static void day15Slide() {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = "";
        bean.elementPosition = "";
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onSlide(bean);
    }

    /**
     * Has the same fixed layout as day15Slide plus a decoded eventName, sent through onShow.
     */
    public static void day15_aqi_show() {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = "";
        bean.elementPosition = "";
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Click event with the live page id and the caller's content.
     */
    public static void day45Click(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event with the live page id only.
     */
    public static void day45Show() {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Slide event with the live page id and the caller's content.
     */
    public static void day45Slide(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onSlide(bean);
    }

    /**
     * Uses the live page id, a blank position and a decoded name and type. Only the first argument
     * goes into the bean.
     */
    public static void feedbackClick(String elementContent, String source) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementPosition = "";
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Decoded code and page id, plus the caller's content.
     */
    public static void fullPageClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Fuller layout with the live page id and a decoded position, type and name.
     */
    public static void helpCenterClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = QjPageId.getInstance().getPageId();
        bean.pageTitle = "";
        bean.elementContent = elementContent;
        bean.elementPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Decoded page id, and of the two arguments only the second, elementContent, goes into the
     * bean.
     */
    public static void homeClick(String source, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Fuller layout with a decoded page id, type and name, and a blank title and position.
     */
    public static void loadingClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageTitle = "";
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = "";
        bean.elementType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Decoded page id and code, plus the caller's content and position.
     */
    public static void minuteClick(String elementContent, String elementPosition) {
        QjEventBean bean = new QjEventBean();
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.elementPosition = elementPosition;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * The two-argument overload sets a decoded page id, whereas the one-argument overload above
     * reads the page id from QjPageId.
     */
    public static void nearbydayClick(String elementContent, String source) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Uses the live page id and the caller's content.
     */
    public static void signInClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.pageId = QjPageId.getInstance().getPageId();
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * clickContent is the first parameter and pageId the second. The expression "" + clickContent
     * turns a null into the text "null".
     */
    public static void statisticExit(String clickContent, String pageId) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.clickContent = "" + clickContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Copies the page id and content from the tab item. A null item throws NullPointerException
     * before any event is sent.
     */
    public static void tabClick(QjMainTabItem item) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = item.pageId;
        bean.elementContent = item.elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * The caller supplies the page id and content for this entry click.
     */
    public static void threeDAddcityEntryClick(String pageId, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Has the same layout as threeDAddcityEntryClick, with its own decoded code.
     */
    public static void threeDBannerEntryClick(String pageId, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Show event for the entries, carrying the caller's page id and content.
     */
    public static void threeDEntryShow(String pageId, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Show event that sets only a decoded code.
     */
    public static void threeDGuideShow() {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjStatistic.Companion.onShow(bean);
    }

    /**
     * Click event with the caller's page id and content.
     */
    public static void threeDIconEntryClick(String pageId, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Sets no page id, only the content and a decoded code.
     */
    public static void threeDMapPageClick(String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * Click event with the caller's page id and content.
     */
    public static void threeDModeEntryClick(String pageId, String elementContent) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.pageId = pageId;
        bean.elementContent = elementContent;
        QjStatistic.Companion.onClick(bean);
    }

    /**
     * enabled is boxed to Boolean and put into the bean's event map under a decoded key before
     * onClick runs.
     */
    public static void threeDPicPageClick(String elementContent, boolean enabled) {
        QjEventBean bean = new QjEventBean();
        bean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.elementContent = elementContent;
        bean.getEvents().put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        QjStatistic.Companion.onClick(bean);
    }

}
