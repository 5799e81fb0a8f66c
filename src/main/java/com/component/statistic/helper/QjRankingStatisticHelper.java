/*
 * Static helpers that report show and click events for a set of pages, popups and entry points,
 * with no state kept between calls, so they can be called in any order. Every method builds a
 * fresh QjEventBean, sets its eventCode from StringDecoder.decode, copies its String arguments
 * into fields such as pageName, elementContent or clickContent, and passes the bean to
 * QjStatistic.Companion through onShow or onClick. Some methods also stamp the bean with the page
 * id held by the QjPageId singleton, so the reported page depends on what that singleton holds at
 * call time.
 */
package com.component.statistic.helper;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import unnamed.StringDecoder;

/**
 * All members are static and there are no fields, so callers use the class directly and nothing is
 * shared between reports except the QjPageId singleton some methods read.
 */
public class QjRankingStatisticHelper {

	// task
	public static void taskPageClick(String position, String type) {
		// A new bean per call keeps one report's fields from carrying over into the next; no
		// method here reuses or caches a bean.
		QjEventBean eventBean = new QjEventBean();
		// The event code that tells reports apart comes from StringDecoder.decode applied to the
		// two arrays given here; every method in this class sets it the same way before sending.
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// This method puts position into pageName and type into elementContent, unlike the entry
		// and popup click methods below, which put position into elementContent and type into
		// clickContent.
		eventBean.pageName = position;
		eventBean.elementContent = type;
		// Sending is the last step, so every field must be assigned before this call; arguments
		// are copied without null checks, so a null argument reaches the bean unchanged.
		QjStatistic.Companion.onClick(eventBean);
	}

	public static void taskFinishShow(String position) {
		QjEventBean eventBean = new QjEventBean();
		// The page id is read from the QjPageId singleton at the moment of the call, so the report
		// names whatever page that singleton holds right then, not the page that was current when
		// the element appeared.
		eventBean.pageId = QjPageId.Companion.getInstance().getPageId();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// elementPosition is set explicitly to an empty string rather than left at the bean's
		// default value.
		eventBean.elementPosition = "";
		eventBean.elementContent = position;
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void taskFinishClick(String position, String type) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.pageId = QjPageId.Companion.getInstance().getPageId();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.elementPosition = "";
		eventBean.elementContent = position;
		// type goes to clickContent, so this click report carries both arguments in separate
		// fields, while the matching show method above carries position alone.
		eventBean.clickContent = type;
		QjStatistic.Companion.onClick(eventBean);
	}

	public static void taskEntry8888Show(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.pageId = QjPageId.Companion.getInstance().getPageId();
		// Same shape as taskFinishShow apart from elementPosition, which this method leaves at the
		// bean's default.
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.elementContent = position;
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void taskEntry8888Click(String position, String type) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.pageId = QjPageId.Companion.getInstance().getPageId();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.elementContent = position;
		// Unlike taskPageClick, position goes to elementContent and type to clickContent here.
		eventBean.clickContent = type;
		QjStatistic.Companion.onClick(eventBean);
	}

	public static void paidPopup8888Show(String vlid) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// vlid is not stored in a named bean field; it is added to the bean's events map under a
		// key also produced by StringDecoder.decode, so it travels as an extra key-value pair with
		// the report.
		eventBean.getEvents().put(StringDecoder.decode(new byte[] {}, new byte[] {}), vlid);
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void paidPopup8888Click(String position, String vlid) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.elementContent = position;
		// The click variant adds the same events map entry as the show variant, plus position in
		// elementContent.
		eventBean.getEvents().put(StringDecoder.decode(new byte[] {}, new byte[] {}), vlid);
		QjStatistic.Companion.onClick(eventBean);
	}

	/*
	 * drink page
	 */
	public static void drinkPageShow() {
		QjEventBean eventBean = new QjEventBean();
		// With no arguments, the event code alone identifies this show report.
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void drinkPageClick(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// The clicked position is the only detail this click report carries besides the event
		// code.
		eventBean.elementContent = position;
		QjStatistic.Companion.onClick(eventBean);
	}

	/*
	 * walk page
	 */
	public static void walkPageShow() {
		QjEventBean eventBean = new QjEventBean();
		// Same no-argument pattern as drinkPageShow, differing only in the event code passed to
		// onShow.
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void walkPageClick(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// Same as drinkPageClick apart from the event code.
		eventBean.elementContent = position;
		QjStatistic.Companion.onClick(eventBean);
	}

	/*
	 * voting
	 */
	public static void votingPageClick(String position, String type) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// Follows the taskPageClick layout: position goes to pageName and type to elementContent.
		eventBean.pageName = position;
		eventBean.elementContent = type;
		QjStatistic.Companion.onClick(eventBean);
	}

	/*
	 * chase
	 */
	public static void chasePopupShow() {
		QjEventBean eventBean = new QjEventBean();
		// No page id or element fields are set, so only the event code distinguishes this show
		// report.
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void chasePopupClick(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// position fills elementContent, as in the other single-argument click methods.
		eventBean.elementContent = position;
		QjStatistic.Companion.onClick(eventBean);
	}

	// addAttendPage
	public static void addAttendPageShow() {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void addAttendPageClick(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// The argument is recorded in elementContent.
		eventBean.elementContent = position;
		QjStatistic.Companion.onClick(eventBean);
	}

	// addcardPopup
	public static void addcardPopupShow() {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void addcardPopupClick(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// Same shape as addAttendPageClick apart from the event code.
		eventBean.elementContent = position;
		QjStatistic.Companion.onClick(eventBean);
	}

	// addcardFinishPopup
	public static void addcardFinishPopupClick(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// There is no matching show method for this popup here; only clicks are reported.
		eventBean.elementContent = position;
		QjStatistic.Companion.onClick(eventBean);
	}

	// nothingcardPopup
	public static void nothingcardPopupShow() {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void nothingcardPopupClick(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// position is recorded in elementContent.
		eventBean.elementContent = position;
		QjStatistic.Companion.onClick(eventBean);
	}

	// donatePopup
	public static void donatePopupShow() {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void donatePopupClick(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// The argument is recorded in elementContent.
		eventBean.elementContent = position;
		QjStatistic.Companion.onClick(eventBean);
	}

	/*
	 * destination show
	 */
	public static void destinationDetailPageShow() {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void destinationDetailPageClick(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// The argument is recorded in elementContent.
		eventBean.elementContent = position;
		QjStatistic.Companion.onClick(eventBean);
	}

	/*
	 * Sleep Page
	 */

	public static void sleepPageShow(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// The show report for this page takes its argument as pageName instead of elementContent,
		// so callers pass which page variant is shown.
		eventBean.pageName = position;
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void sleepPageClick(String position, String type) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.pageName = position;
		// position goes to pageName and type to elementContent, matching sleepPageShow so show and
		// click reports name the page the same way.
		eventBean.elementContent = type;
		QjStatistic.Companion.onClick(eventBean);
	}

	/*
	 * loginGuidePopup
	 */
	public static void loginGuidePopup8888Show(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// Unlike most show methods, this one records the caller's position in elementContent and
		// sets no page id.
		eventBean.elementContent = position;
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void loginGuidePopup8888Click(String position, String type) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.elementContent = position;
		// type goes to clickContent, separate from the position in elementContent.
		eventBean.clickContent = type;
		QjStatistic.Companion.onClick(eventBean);
	}

	public static void valueRankingIconShow() {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// The page id is fetched through QjPageId.getInstance() without the Companion qualifier
		// used elsewhere in this class; the value still comes from the QjPageId singleton.
		eventBean.pageId = QjPageId.getInstance().getPageId();
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void valueRankingIconClick() {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// Click counterpart of valueRankingIconShow, taking the same page id.
		eventBean.pageId = QjPageId.getInstance().getPageId();
		QjStatistic.Companion.onClick(eventBean);
	}

	/**
	 * 参赛信息弹窗
	 */
	public static void attendPopupShow(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.elementContent = position;
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void attendPopupClick(String position, String type) {
		QjEventBean eventBean = new QjEventBean();
		// The click report stamps the current page id, while attendPopupShow above does not set
		// one.
		eventBean.pageId = QjPageId.Companion.getInstance().getPageId();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.elementContent = position;
		eventBean.clickContent = type;
		QjStatistic.Companion.onClick(eventBean);
	}

	public static void pigShow() {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// elementPosition is set explicitly to an empty string here as well.
		eventBean.elementPosition = "";
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void pigClick(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.elementPosition = "";
		// position goes to elementContent alongside the empty elementPosition.
		eventBean.elementContent = position;
		QjStatistic.Companion.onShow(eventBean);
	}

	/**
	 * 分享流程
	 */
	public static void shareShow(String pageId) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// The page id comes from the caller instead of the QjPageId singleton, so the same report
		// can name any page.
		eventBean.pageId = pageId;
		eventBean.elementPosition = "";
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void shareClick(String pageId, String element) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.pageId = pageId;
		eventBean.elementPosition = "";
		// element goes to elementContent; the page id is again the caller's argument.
		eventBean.elementContent = element;
		QjStatistic.Companion.onShow(eventBean);
	}

	/*** 认证弹窗 */
	public static void authenticationPopupShow(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// position is recorded in elementContent and no page id is set.
		eventBean.elementContent = position;
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void authenticationPopupClick(String position, String type) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.elementContent = position;
		// type goes to clickContent, separate from the position in elementContent.
		eventBean.clickContent = type;
		QjStatistic.Companion.onClick(eventBean);
	}

	public static void voteEntryShow(String position) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		// Setting pageId after eventCode makes no difference, since the fields do not depend on
		// each other and the bean is only sent at the end.
		eventBean.pageId = QjPageId.Companion.getInstance().getPageId();
		eventBean.elementContent = position;
		QjStatistic.Companion.onShow(eventBean);
	}

	public static void voteEntryClick(String position, String type) {
		QjEventBean eventBean = new QjEventBean();
		eventBean.eventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
		eventBean.pageId = QjPageId.Companion.getInstance().getPageId();
		eventBean.elementContent = position;
		// Both arguments are kept in separate fields, and the current page id is read again at
		// click time.
		eventBean.clickContent = type;
		QjStatistic.Companion.onClick(eventBean);
	}

}
