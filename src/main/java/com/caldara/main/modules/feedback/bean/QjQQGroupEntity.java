package com.caldara.main.modules.feedback.bean;

/**
 * 反馈页展示的 QQ 群（页面不读取其内容）
 */
public class QjQQGroupEntity {
}
