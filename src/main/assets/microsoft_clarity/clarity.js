// Stand-in for Microsoft Clarity's web script. It keeps the session state that the native bridge probes
// (1 inactive, 2 waiting for the native channel, 3 active) and, once the page receives the "clarityNativePort"
// message, sends the page's events as JSON arrays [time, type, view id, frame id, ...] over that port.
window.clarityBridge = window.clarityBridge || (function () {
  var state = 1, port = null, viewId = 0, frameId = 0;
  function send(type, data) {
    if (port) port.postMessage(JSON.stringify([Date.now(), type, viewId, frameId].concat(data)));
  }
  window.addEventListener('message', function (event) {
    if (event.data !== 'clarityNativePort' || !event.ports || !event.ports.length) return;
    port = event.ports[0];
    state = 3;
    send(1, ['start', location.href]);
  });
  document.addEventListener('click', function (event) {
    send(9, ['click', event.clientX, event.clientY]);
  }, true);
  return {
    status: function () { return state; },
    start: function (id, frame, masks, unmasks, includeBody) {
      viewId = id;
      frameId = frame;
      if (state === 1) state = 2;
      return state;
    }
  };
})();
