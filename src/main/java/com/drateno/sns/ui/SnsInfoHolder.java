/*
 * Plain holder for one SNS account's type, screen name and user id, tied to a Yodo1SnsUI owner.
 */
package com.drateno.sns.ui;

final class SnsInfoHolder {
    public SnsInfoHolder(Yodo1SnsUI thiz, String sns_type, String screen_name, String userId) {
        owner = thiz;
        snsType = sns_type;
        screenName = screen_name;
        this.userId = userId;
    }

    final Yodo1SnsUI owner;
    String screenName;
    String snsType;
    String userId;
}
