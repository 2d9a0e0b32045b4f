package com.callaren.phonelogin.data

/**
 * Marks the login library's pages and beans.
 */
interface Bean
