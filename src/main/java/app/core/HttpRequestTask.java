/*
 * Runs a MultiRoleHolder request on whatever thread executes it; method 0 selects POST and any
 * other value, such as 1 or -1, selects GET.
 */
package app.core;

import app.core2.MultiRoleHolder;

public final class HttpRequestTask implements Runnable {

    public HttpRequestTask(MultiRoleHolder request, int action){
        this.method = action;
        this.request = request;
    }

    public final int method;
    public final MultiRoleHolder request;

    @Override
    public void run(){
        switch(method){
            case 0:
                this.request.runRequest("POST");
                break;
            default:
                this.request.runRequest("GET");
        }
    }
}
