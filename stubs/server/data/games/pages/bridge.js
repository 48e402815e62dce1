// Page side of the ldjsbridge URL bridge (app.game.JsBridge): LDJSBridge.call(service, action, args, cb) navigates a
// hidden frame to ldjsbridge://service/action/callbackId?<JSON args>; the app answers LDJSBridge.callback(id, status, msg).
window.LDJSBridge = {
  seq: 0, pending: {},
  call: function (service, action, args, cb) {
    var id = cb ? 'cb' + (++this.seq) : '';
    if (cb) this.pending[id] = cb;
    var f = document.createElement('iframe');
    f.style.display = 'none';
    f.src = 'ldjsbridge://' + service + '/' + action + '/' + id + '?' + encodeURIComponent(JSON.stringify(args || []));
    document.body.appendChild(f);
    setTimeout(function () { f.parentNode.removeChild(f); }, 0);
  },
  callback: function (id, status, msg) {
    var cb = this.pending[id];
    delete this.pending[id];
    if (cb) cb(status, msg);
  }
};
