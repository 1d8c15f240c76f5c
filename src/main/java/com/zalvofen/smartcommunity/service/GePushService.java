package com.zalvofen.smartcommunity.service;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务：PushManager.initialize以此类启动SDK的推送服务（在独立进程":pushservice"中运行）
 */
public class GePushService extends PushService {
}
