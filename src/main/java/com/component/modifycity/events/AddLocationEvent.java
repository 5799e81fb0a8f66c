package com.component.modifycity.events;

/**
 * 添加城市页里点击"定位"条目时发出，由添加城市页开始定位
 */
public class AddLocationEvent {
}
