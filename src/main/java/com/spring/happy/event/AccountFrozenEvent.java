package com.spring.happy.event;

/**
 * IM types 2/3: the account was deleted or frozen.
 */
public class AccountFrozenEvent {
}
