package com.service.main.event

/** Posted by QjMainActivity when the user switches the bottom tab; the home pop-up tasks react to it. */
class QjChangeTabEvent
